/*
 * Seeds OA reference data when the web application starts: contextInitialized runs five setup
 * steps in a fixed order, each through a facade obtained from OAEjbInvoke. The repair, attendance
 * and navigation steps catch and print their own exceptions, so a failure in one of them still
 * lets the next step run. The laborage template and message classification steps first check for
 * existing data, so that a restart does not create the same records again.
 */
package com.elrinix.app.pspmsaoa.web.listener;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageTemplate;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.entity.Application;
import com.elrinix.platform.utilities.AppXmlUtil;
import com.elrinix.platform.web.listener.InitListener;

import java.io.InputStream;
import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class OaInitListener implements ServletContextListener {

	/**
	 * Classpath resource read by _InitNavigation; the leading slash makes getResourceAsStream
	 * resolve it from the classpath root rather than from the package of the class it is loaded
	 * through.
	 */
	private static final String APP_XML_PATH = "/app.xml";

	public void contextDestroyed(ServletContextEvent arg0) {

	}

	@Override
	public void contextInitialized(ServletContextEvent arg0) {
		_InitRepairClassification();
		_InitAttendanceTime();
		_InitLaborageTemplate();
		_InitMessageClassification();
		_InitNavigation();
	}

	private void _InitRepairClassification() {
		try {
			OAEjbInvoke.getRepairClassificationFacade().init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void _InitNavigation() {
		InputStream is = InitListener.class.getResourceAsStream(APP_XML_PATH);
		try {
			List<Application> apps = AppXmlUtil.updateApplication(is);
			OAEjbInvoke.getNavigationBarCustomFacade().initNavigation(apps);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void _InitAttendanceTime() {
		try {
			OAEjbInvoke.getAttendanceRecordFacade().attendanceSignTimeInitial();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void _InitLaborageTemplate() {
		// Any existing top-level templates under ROOT_ID mean seeding has already run; only an
		// empty result triggers creation.
		List<LaborageTemplate> templates = OAEjbInvoke.getLaborageTemplateFacade().getTemplatesByPid(StringConstants.ROOT_ID);
		if (templates.isEmpty()) {
			// Each entry becomes one child template, and its array index becomes its sort value,
			// so reordering this array changes the stored column order.
			String [] columns = new String[] { "工资类别", "基础工资", "技术等级工资", "职务工资", "级别工资", "职称工资", "保留地区工资", "艰苦边远地区津贴",
					"警衔津贴", "生活补贴", "工作性津贴", "浮动特教", "岗位津贴", "补发", "所得税抵扣项", "早餐费", "保留工资", "其他", "岗位工资", "薪级工资", "教护龄津贴",
					"浮动工资", "基本离退休费", "交通护理费", "电话费", "其他补贴", "失业保险", "地方补差", "扣款", "应发项", "住房公积金", "养老保险", "医疗保险", "所得税",
					"扣发项", "实发工资" };
			LaborageTemplate tempalate = new LaborageTemplate();
			tempalate.setName("工资模板");
			tempalate.setPid(StringConstants.ROOT_ID);
			tempalate.setSort(0);
			try {
				// update returns the persisted template, whose id becomes the parent of every
				// column; if saving fails, the method returns before creating any child.
				tempalate = OAEjbInvoke.getLaborageTemplateFacade().update(tempalate);
			} catch (Exception e1) {
				e1.printStackTrace();
				return;
			}
			Long pid = tempalate.getId();
			// Children are added one at a time; a failed add is printed and the loop continues
			// with the next column.
			for (int i = 0; i < columns.length; i++) {
				tempalate = new LaborageTemplate();
				tempalate.setName(columns[i]);
				tempalate.setPid(pid);
				tempalate.setSort(i);
				try {
					OAEjbInvoke.getLaborageTemplateFacade().add(tempalate);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void _InitMessageClassification() {
		// No exception is caught in this step, so a facade failure propagates out of
		// contextInitialized and _InitNavigation, which runs after it, is not reached.
		boolean hasClassification = OAEjbInvoke.getMessageClassificationFacade().hasClassification();
		if (!hasClassification) {
			OAEjbInvoke.getMessageClassificationFacade().initClassification();
		}
	}
}
