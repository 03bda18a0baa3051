/*
 * Subtype of FmFchannelDomainBean adding no fields, only its own serialization version.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

/**
 * 文件通道(返回)
 */
public class FmFchannelReDomainBean extends FmFchannelDomainBean implements Serializable {

	private static final long serialVersionUID = 5531751744070152921L;


}
