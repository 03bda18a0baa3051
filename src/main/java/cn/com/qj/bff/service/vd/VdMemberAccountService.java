/*
 * Pages member accounts through vd.memberAccount.queryMemberAccountPage. The caller's filter map
 * is passed whole under the key map, and each row is read as VdMemberAccountReDomain; nothing is
 * added or checked here.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员账户
 */
@Repository
public class VdMemberAccountService extends SupperFacade {

    public SupQueryResult<VdMemberAccountReDomain> queryMemberAccountPage(Map<String, Object> paramMap) {
        PostParamMap<String, Object> pmap = new PostParamMap("vd.memberAccount.queryMemberAccountPage");
        pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, VdMemberAccountReDomain.class);
    }
}
