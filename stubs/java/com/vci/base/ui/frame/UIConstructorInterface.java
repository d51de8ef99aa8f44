package com.vci.base.ui.frame;

import com.vci.corba.common.VCIError;

import javax.swing.JPanel;

/**
 * 描述：替身，代替平台框架加载定制构件的接口：先init，再start取得面板，关闭时destory
 *
 */
public interface UIConstructorInterface {

	public void init() throws VCIError;

	public JPanel start() throws VCIError;

	public void destory() throws VCIError;
}
