package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 退单结算
 */
public class OcRefundSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 5323281905327457285L;


}
