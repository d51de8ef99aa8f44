package com.vci.base.common.log;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

/**
 * 描述：替身，代替平台的日志类，交给log4j 1.x（reload4j）输出到控制台
 *
 */
public class ServerWithLog4j {

	public static Logger logger = Logger.getLogger(ServerWithLog4j.class);

	static {
		BasicConfigurator.configure();
	}
}
