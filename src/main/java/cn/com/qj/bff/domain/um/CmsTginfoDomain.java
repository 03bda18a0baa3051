package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 推广信息
 */
public class CmsTginfoDomain implements Serializable {

	private static final long serialVersionUID = 106223326090140630L;


}
