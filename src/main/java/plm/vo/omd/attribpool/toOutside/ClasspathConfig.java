/*
 * Loads classpath.properties, looked up relative to this class's package, once when the class
 * initializes, and returns its values by key. According to InterAP's description, its interAPImpl
 * entry names the InterAP implementations.
 */
package plm.vo.omd.attribpool.toOutside;

import com.vci.base.common.log.ServerWithLog4j;

import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;

/**
 * 描述：读取classpath.properties中的属性
 * 
 *
 */
public class ClasspathConfig {

	private static PropertyResourceBundle resourceBundle = null;

	static {
		try (InputStream ins = ClasspathConfig.class.getResourceAsStream("classpath.properties")) {
			if (ins != null)
				resourceBundle = new PropertyResourceBundle(ins);
		} catch (IOException e) {
			ServerWithLog4j.logger.error(e);
		}
	}

	public static String getProperty(String strKey) {
		try {
			// If the file was absent the bundle is null, and a missing key makes getString throw;
			// both are caught here, logged, and answered with "".
			return resourceBundle.getString(strKey);
		} catch (Exception e) {
			ServerWithLog4j.logger.error(e);
		}
		return "";
	}
}
