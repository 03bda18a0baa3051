package cn.com.qj.bff.service.oc;

import org.springframework.stereotype.Service;

/**
 * 购物下单服务
 */
@Service
public class OcShoppingService extends OcService {
}
