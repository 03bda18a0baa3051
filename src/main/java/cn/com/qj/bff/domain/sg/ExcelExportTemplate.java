package cn.com.qj.bff.domain.sg;

public class ExcelExportTemplate {
}
