package plm.vo.omd.attribpool.ui;

import javax.swing.table.DefaultTableModel;

/**
 * 描述：属性池的表模型
 * 
 *
 */
public class ApTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 2713885237695215102L;
	
	public boolean initedFlag = false;
	
	/**
	 * Column 0 has an empty header; the five labels also set the column count.
	 */
	private static final String[] tableHeader = new String[]{"","属性名","类型","默认值","描述"};
	
	public ApTableModel(){
		
		setColumnCount(tableHeader.length);
		setColumnIdentifiers(tableHeader);
	}

	/**
	 * 描述：初始化之前所有列都可编辑，初始化之后只允许编辑第一列
	 */
	@Override
    public boolean isCellEditable(int row, int column) {
		// initedFlag is public, so it can be changed directly as well as through setInitFlag.
		if (initedFlag) {
			if(column == 0){
				return true;
			}else{
				return false;
			}
		} else {
			return true;
		}
    }
	
	public void setInitFlag(boolean flag){
		this.initedFlag = flag;
	}
	
}
