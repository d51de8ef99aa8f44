/*
 * Holds one Date value for a time attribute, fixed at construction; validation uses the base class
 * defaults.
 */
package plm.vo.omd.attribpool.dataType;

import java.util.Date;

/**
 * 时间型
 *
 */
public class VTTime extends VTDataType {
    private Date value;

    public Date getValue() {
        return this.value;
    }

    public VTTime(Date value) {
        this.value = value;
    }

}
