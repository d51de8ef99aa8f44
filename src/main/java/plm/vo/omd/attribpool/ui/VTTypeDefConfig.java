/*
 * Loads vtTypeDef.properties, looked up relative to this class's package, once when the class
 * initializes, and returns its values by key. A missing file or key is logged and gives "", in the
 * same way as ClasspathConfig.
 */
package plm.vo.omd.attribpool.ui;

import com.vci.base.common.log.ServerWithLog4j;

import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;

/**
 * 描述：读取vtTypeDef.properties中常用数据类型的默认参考信息
 * 
 *
 */
public class VTTypeDefConfig {

	private static PropertyResourceBundle resourceBundle = null;

	static {
		try (InputStream ins = VTTypeDefConfig.class.getResourceAsStream("vtTypeDef.properties")) {
			if (ins != null)
				resourceBundle = new PropertyResourceBundle(ins);
		} catch (IOException e) {
			ServerWithLog4j.logger.error(e);
		}
	}

	public static String getProperty(String strKey) {
		try {
			return resourceBundle.getString(strKey);
		} catch (Exception e) {
			ServerWithLog4j.logger.error(e);
		}
		return "";
	}
}
