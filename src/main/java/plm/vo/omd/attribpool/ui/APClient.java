/*
 * Connects the UI to the attribute pool CORBA service and opens the attribute pool panel, either
 * standalone through main or as a pluggable UI component. init first registers the InterAP
 * implementations listed under the interAPImpl property. It then resolves "apService" through the
 * naming service and keeps it in a static field, which getService hands to other classes such as
 * InterEMImpl. start applies the VT type defaults and returns the panel.
 */
package plm.vo.omd.attribpool.ui;

import com.vci.base.common.corbautil.NameServiceUtility;
import com.vci.base.common.log.ServerWithLog4j;
import com.vci.base.ui.frame.UIConstructorInterface;
import com.vci.corba.common.VCIError;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JPanel;

import plm.corba.attribpool.AttPoolServiceHelper;
import plm.corba.attribpool.AttPoolServiceOperations;
import plm.vo.omd.attribpool.dataType.VTBoolean;
import plm.vo.omd.attribpool.dataType.VTDouble;
import plm.vo.omd.attribpool.dataType.VTString;
import plm.vo.omd.attribpool.toOutside.ClasspathConfig;
import plm.vo.omd.attribpool.toOutside.InterAP;
import plm.vo.omd.attribpool.toOutside.InterAPManager;

/**
 * 描述：属性池定制构件接口
 * 
 *
 */
public class APClient implements UIConstructorInterface {

	/** 属性池ORB服务类 **/
	private static AttPoolServiceOperations apService = null;
	
	/** 属性池客户端单例 **/
	private static APClient apClient = null;
	
	/**
	 * 描述：获取单例
	 * @return
	 */
	private static APClient getInstance() {
		if (apClient == null) {
			apClient = new APClient();
		}
		return apClient;
	}
	
	/**
	 * 描述：主方法，启动属性池的UI客户端
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			// A failed connection is only printed; main still goes on to build the window.
			getInstance().init();
		} catch (VCIError e) {
			e.printStackTrace();
		}
		
		setVTTypeDef();
        
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setTitle("属性池");
		// Centers a half-size window: on a 1920x1080 screen the bounds are 480, 270, 960, 540.
		frame.setBounds(d.width / 4, d.height / 4, d.width / 2, d.height / 2);
		JPanel apPanel = null;
		try {
			apPanel = getInstance().start();
		} catch (VCIError e) {
			e.printStackTrace();
		}
		
		frame.add(apPanel);
		frame.setVisible(true);
	}
	
	/**
     * 描述：设置VTType的默认参考信息
     *
     */
    public static void setVTTypeDef(){
		//String
    	VTString.lenInMode = Integer.valueOf(VTTypeDefConfig.getProperty("VTString.lenInMode"));
		// Each entry is parsed with Integer.valueOf, Double.valueOf or Boolean.valueOf. A
		// non-numeric value throws NumberFormatException, and every later field keeps its old
		// value, while Boolean.valueOf simply yields false for anything but "true".
		VTString.lenDefault = Integer.valueOf(VTTypeDefConfig.getProperty("VTString.lenDefault"));
		VTString.lenMax = Integer.valueOf(VTTypeDefConfig.getProperty("VTString.lenMax"));
		//double
		VTDouble.accInMode = Integer.valueOf(VTTypeDefConfig.getProperty("VTDouble.accInMode"));
		VTDouble.accDefault = Integer.valueOf(VTTypeDefConfig.getProperty("VTDouble.accDefault"));
		VTDouble.accMax = Integer.valueOf(VTTypeDefConfig.getProperty("VTDouble.accMax"));
		VTDouble.lenInMode = Integer.valueOf(VTTypeDefConfig.getProperty("VTDouble.lenInMode"));
		VTDouble.lenDefault = Integer.valueOf(VTTypeDefConfig.getProperty("VTDouble.lenDefault"));
		VTDouble.lenMax = Integer.valueOf(VTTypeDefConfig.getProperty("VTDouble.lenMax"));
		VTDouble.defVInMode = Integer.valueOf(VTTypeDefConfig.getProperty("VTDouble.defVInMode"));
		VTDouble.defaultValue = Double.valueOf(VTTypeDefConfig.getProperty("VTDouble.defaultValue"));
		//boolean
		VTBoolean.defVInMode = Integer.valueOf(VTTypeDefConfig.getProperty("VTBoolean.defVInMode"));
		VTBoolean.defaultValue = Boolean.valueOf(VTTypeDefConfig.getProperty("VTBoolean.defaultValue"));
		
    }

	/**
	 * 描述：销毁动态库
	 */
	@Override
	public void destory() throws VCIError {

	}
	
	/**
	 * 描述：初始化动态库，包括注入实现接口和获取服务类
	 */
	@Override
	public void init() throws VCIError {
		// After a successful lookup further calls return here; if the lookup failed, apService
		// stays null and the next call repeats the injection as well.
		if (apService != null) {
			return;
		}

		// 注入外部接口的实现
		if (inject()) {
			ServerWithLog4j.logger.info("注入外界对属性池中接口的实现成功");
		} else {
			ServerWithLog4j.logger.info("注入外界对属性池中接口的实现失败");
		}
		try {
			NameServiceUtility nsu = new NameServiceUtility(false);
			nsu.InitORBEnv();
			nsu.InitORB();
			nsu.InitNameContext();
			apService = AttPoolServiceHelper.narrow(nsu.getObjectByName("apService"));
		}catch (Exception e) {
			// Any ORB or naming failure becomes a VCIError with an empty code and no arguments,
			// and the original exception is dropped.
			throw new VCIError("",new String[]{});
		}
		
	}

	/**
	 * 描述：启动动态库中的面板，进入属性池界面
	 */
	@Override
	public JPanel start() throws VCIError {
		//设置常用类型的默认参数
		setVTTypeDef();
		//清理面板单例
		AttribPoolPanel.cleanInstance();
		
		return AttribPoolPanel.getInstance();
	}

	/**
	 * 描述：取得属性池的服务类
	 * @return AttPoolServiceOperations
	 * @throws VCIError 取不到服务时抛出，不返回null
	 */
	public static AttPoolServiceOperations getService() throws VCIError {
		// Connects on first demand, so callers need not call init themselves; a failed connection
		// is rethrown rather than returning null.
		if (apService == null) {
			try {
				getInstance().init();
			} catch (VCIError e) {
				e.printStackTrace();
				throw e;
			}
		}
		return apService;
	}

    /**
     * 描述：注入外界对属性池中接口的实现
     * @return
     */
	private boolean inject() {
		boolean flag = false;
		String impls = ClasspathConfig.getProperty("interAPImpl");
		// Entries are class names separated by semicolons; empty entries, such as the one in
		// "a.B;;c.D", are skipped.
		String[] implArray = impls.split(";");
		for(int i = 0; i < implArray.length; i++){
			InterAP interAP = null;
			try {
				String classpath = implArray[i];
				if(classpath == null || classpath.equals("")){
					continue;
				}
				// Each class needs an accessible no-argument constructor and must implement
				// InterAP, or the cast throws a ClassCastException that is not caught here.
				interAP = (InterAP)Class.forName(classpath).newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
				// Stops at the first class that cannot be created; the result is still true if an
				// earlier class was already registered.
				return flag;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return flag;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				return flag;
			}
			InterAPManager.getInstance().registerInter(interAP);
			flag = true;
		}
		return flag;
    }
}
