/*
 * Loads usedNames.properties once, when the class is first used, and serves its values by key.
 */
package plm.vo.omd.attribpool.toOutside;

import com.vci.base.common.log.ServerWithLog4j;

import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;

/**
 * 描述：读取usedNames.properties中的属性
 * 
 *
 */
public class UsedNames {

	private static PropertyResourceBundle resourceBundle = null;

	static {
		try {
			if (resourceBundle == null) {
				// The resource name is resolved relative to ClasspathConfig's package; a missing
				// file leaves the bundle null.
				try (InputStream ins = ClasspathConfig.class.getResourceAsStream("usedNames.properties")) {
					if (ins != null)
						resourceBundle = new PropertyResourceBundle(ins);
				}
			}
		} catch (IOException e) {
			ServerWithLog4j.logger.error(e);
		} catch (Exception e) {
			ServerWithLog4j.logger.error(e);
		}
	}

	public static String getProperty(String strKey) {
		try {
			// A null bundle or a missing key ends up in the catch, so callers get an empty string
			// instead of an exception.
			return resourceBundle.getString(strKey);
		} catch (Exception e) {
			ServerWithLog4j.logger.error(e);
		}
		return "";
	}
}
