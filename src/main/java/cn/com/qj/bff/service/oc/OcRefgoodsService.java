package cn.com.qj.bff.service.oc;

import org.springframework.stereotype.Service;

/**
 * 退单商品服务(退单控制器注入，首版未调用其方法)
 */
@Service
public class OcRefgoodsService extends OcService {
}
