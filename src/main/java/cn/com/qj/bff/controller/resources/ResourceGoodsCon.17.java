package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "\u5546\u54c1")
public class ResourceGoodsCon extends SpringmvcController {

    /**
     * 保存上传的文件，并用租户配置的路径拼出文件的完整地址
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBean) {
        if (null != fmFileDomainBean && null != fileBean) {
            FmFileReDomainBean fmFileReDomainBean = null;
            try {
                PostParamMap<String, Object> pmap = new PostParamMap("fm.file.saveFile");
                fmFileDomainBean.setFileType("0");
                fmFileDomainBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
                fmFileDomainBean.setTenantCode(tenantCode);
                fmFileDomainBean.setRootPath(tenantCode + "/");
                List<FileBean> fileBeanList = new ArrayList<FileBean>();
                fileBeanList.add(fileBean);
                pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
                pmap.putParamToJson("fileBeanList", fileBeanList);
                String key = "filePath";
                String settingType = "0";

                fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);

                String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
                if (StringUtils.isBlank(httpPath)) {
                    // 未配置时使用默认租户 "00000000"
                    httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-" + settingType + "-" + key);
                }
                String fileUrl = fmFileReDomainBean.getFileUrl();
                if (StringUtils.isNotBlank(fileUrl)) {
                    String separator = System.getProperties().getProperty("file.separator");
                    if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")){
                        separator = "";
                    }
                    fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
                }

                fmFileReDomainBean.setRootPath(fileUrl);

                return fmFileReDomainBean;
            } catch (Exception e) {
                logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
            }
        } else {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
        }
        return null;
    }
}
