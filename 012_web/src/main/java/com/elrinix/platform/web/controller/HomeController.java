/*
 * Builds the portal's home page and saves the user's desktop layout. index loads the current user
 * and turns their stored personalized JSON, or a built-in default, into a UserSetting through
 * _GetAppSetting. It flattens that setting's desktop and sidebar app ids into '#'-delimited
 * strings and passes them to the application facade, which fills the desktop, sidebar and other
 * app lists and the checkbox map. Organization, unread-message and user data then join those lists
 * in the "index" view model. saveDesktop stores a new layout from two JSON request parameters, and
 * logout records the logout before redirecting to single sign-on.
 */
package com.elrinix.platform.web.controller;

import com.alibaba.fastjson.JSON;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.IMessage;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.AppSetting;
import com.elrinix.platform.vo.AppView;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.SidebarSetting;
import com.elrinix.platform.vo.UserSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class HomeController extends BaseController {
    private static Logger logger = LogManager.getLogger(HomeController.class);
    /**
     * Default layout used when the user has no personalized setting or it fails to parse: no
     * desktop apps, one sidebar entry with app id "0" at serial number 1, a cloud background image
     * and large icons.
     */
    private static final String INIT_USER_SETTING = "{\"appSettings\":[],\"bgImageId\":\"images/bg/cloud.jpg\",\"sidebarSettings\":[{\"appId\":\"0\",\"serialNumber\":1}],\"smallIcon\":false}";

    @RequestMapping(method = {RequestMethod.GET, RequestMethod.POST})
    public ModelAndView index() throws ExecutionException {
        String username = PlatformUtil.getCurrentUsername();
        Map<String, Object> map = new HashMap<String, Object>();
        Jctb0201 user = null;
        // A failed lookup is only logged and user stays null, so _GetAppSetting falls back to the
        // default layout and the staff-only data below is skipped.
        try {
            user = EjbInvoke.getUserFacade().getUserByUsername(username);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // 获得应用设置
        UserSetting userSetting = _GetAppSetting(user);
        // 获得桌面应用设置
        String appSettingStr = _AppSettingStr(userSetting);
        // 获得侧边导航设置
        String sideBarSettingStr = _SideBarSettingStr(userSetting);
        // 应用CheckBox选择情况
        Map<Long, Boolean> checkMap = new HashMap<Long, Boolean>();
        List<AppView> desktopApps = new ArrayList<AppView>();
        List<AppView> sidebarApps = new ArrayList<AppView>();
        List<AppView> otherApps = new ArrayList<AppView>();
        // The three lists and checkMap are empty containers that the facade fills in place; the
        // two setting strings tell it which app ids belong on the desktop and which on the
        // sidebar.
        EjbInvoke.getApplicationFacade().getAllAppViews(desktopApps,
                sidebarApps, otherApps, username, checkMap, appSettingStr,
                sideBarSettingStr);
        logger.debug(new StringBuilder("desktop application count:")
                .append(desktopApps.size()).append("\t")
                .append("sidebar application count:").append(sidebarApps.size())
                .append("\t").append("other application count:")
                .append(otherApps.size()).toString());
        // 桌面应用排序
        _OrderAppsOnDesktop(userSetting);
        // 侧边栏应用排序
        _OrderAppsOnSideBar(userSetting);

        // 顶部信息
        List<Organization> orgList = EjbInvoke
                .getOrganizationFacade()
                .getOrganizationsByUsername(username);
        map.put("orgList", orgList);
        List<Organization> classes = EjbInvoke
                .getOrganizationFacade()
                .getClassessByUsername(username);
        map.put("banjiList", classes);
        // Only staff users also get every organization that has users; isStaff appears in the
        // model only for them, with value 0.
        if (user != null && UserType.STAFF.getCode().equals(user.getUserType())) {
            List<Organization> userOrgList = EjbInvoke.getOrganizationFacade().getOrganizationsHasUser();
            map.put("isStaff", 0);
            map.put("userOrgList", userOrgList);
        }
        List<IMessage> imessages = EjbInvoke.getImessageFacade().getNoReadIMessages(username);
        // 未读消息发送者及其姓名
        Map<String,String> imessageMap=new LinkedHashMap<String,String>();
        for(IMessage iMessage : imessages){
            imessageMap.put(iMessage.getSend(),EjbInvoke.getUserFacade().getUserName(iMessage.getSend()));
        }
        map.put("imessageMap", imessageMap);
        map.put("imessageGroupMap", EjbInvoke.getImessageGroupFacade().getNoReadIMessages(username));
        map.put("username", username);
        map.put("name", EjbInvoke.getCommonFacade().getLocalUnitName());
        map.put("isAdmin", EjbInvoke.getUserFacade().isAdministrator(username));
        // chaTotal holds the current user's display name from getUserName, not a count.
        map.put("chaTotal", EjbInvoke.getUserFacade().getUserName(username));
        // 设置userSetting到视图
        map.put("USER_SETTING", userSetting);
        
        map.put("desktopApps", desktopApps);
        map.put("sidebarApps", sidebarApps);
        map.put("otherApps", otherApps);
        map.put("checkMap", checkMap);

        return new ModelAndView("index", map);
    }
    
    /**
     * 桌面显示应用的序列字符串
     * @param userSetting
     * @return
     */
	private String _AppSettingStr(UserSetting userSetting) {
		// Concatenates each desktop app id wrapped in '#', in the list's current order; ids 3 and
		// 7 give "#3##7#", and a null or empty list gives "".
		String appSettingStr = "";
        if (userSetting.getAppSettings() != null && !userSetting.getAppSettings().isEmpty()) {
        	for (AppSetting as : userSetting.getAppSettings()) {
            	 appSettingStr += new StringBuilder("#").append(as.getAppId()).append("#").toString();
            }
            return appSettingStr;
        }else{
        	return appSettingStr;
        }
	}
	
	/**
	 * 侧边栏显示应用的序列字符串
	 * @param userSetting
	 * @return
	 */
	private String _SideBarSettingStr(UserSetting userSetting) {
		// Same format for sidebar ids; the default setting's single entry with app id "0" yields
		// "#0#".
		String sideBarSettingStr = "";

        if(userSetting.getSidebarSettings() != null && !userSetting.getSidebarSettings().isEmpty()){
        	for(SidebarSetting ss : userSetting.getSidebarSettings()){
        		sideBarSettingStr += new StringBuilder("#").append(ss.getAppId()).append("#").toString();
        	}
            return sideBarSettingStr;
        }else{
        	return sideBarSettingStr;
        }
	}

	/**
     * 桌面应用排序
     * @param userSetting
     */
    private void _OrderAppsOnDesktop(UserSetting userSetting) {
        // A missing setting or list leaves nothing to sort.
        if (userSetting != null && userSetting.getAppSettings() != null) {
            // Sorts the desktop list in place, ascending by serial number: serials 2, 1, 3 become
            // 1, 2, 3. Collections.sort is stable, so equal serials keep their existing relative
            // order.
            Collections.sort(userSetting.getAppSettings(), new
                    Comparator<AppSetting>() {
                        @Override
                        public int compare(AppSetting o1, AppSetting o2) {
                            if (o1.getSerialNumber() > o2.getSerialNumber()) {
                                return 1;
                            } else if (o1.getSerialNumber() == o2
                                    .getSerialNumber()) {
                                return 0;
                            }
                            return -1;
                        }
                    });
        }
    }

    /**
     * 侧边栏应用排序
     * @param userSetting
     */
    private void _OrderAppsOnSideBar(UserSetting userSetting) {
        // Same ascending in-place sort, applied to the sidebar entries.
        if (userSetting != null && userSetting.getSidebarSettings() != null) {
            Collections.sort(userSetting.getSidebarSettings(), new
                    Comparator<SidebarSetting>() {
                        @Override
                        public int compare(SidebarSetting o1,
                                           SidebarSetting o2) {
                            if (o1.getSerialNumber() > o2.getSerialNumber()) {
                                return 1;
                            } else if (o1.getSerialNumber() == o2
                                    .getSerialNumber()) {
                                return 0;
                            }
                            return -1;
                        }
                    });
        }
    }
    
    /**
     * 获取用户设置的桌面应用或侧边导航
     * @param user
     * @return
     */
	private UserSetting _GetAppSetting(Jctb0201 user) {
		UserSetting userSetting = new UserSetting();
		// Starts from the default JSON and replaces it only when the user exists and has a
		// non-empty personalized string.
		String tableset = INIT_USER_SETTING;

		try {
            // 获得应用设置
            if (user != null && !StringUtils.isEmpty(user.getPersonalized())) {
                tableset = user.getPersonalized();
            }

            // Any parse error, including malformed stored JSON, lands in the catch, which parses
            // the default instead so the page can still render.
            userSetting = JSON.parseObject(tableset,UserSetting.class);

        } catch (Exception e) {
            // 使用默认设置
			userSetting = JSON.parseObject(INIT_USER_SETTING, UserSetting.class);
            logger.error(e.getMessage(), e);
        }

		// 去除重复appId
		List<AppSetting> appSettings = new ArrayList<AppSetting>(new HashSet<AppSetting>(userSetting.getAppSettings()));
		// The round trip through a HashSet drops entries that AppSetting's equals and hashCode
		// treat as equal, but it also loses the stored order, which is why index sorts by serial
		// number afterwards.
		userSetting.setAppSettings(appSettings);
		// 去除重复appId
		List<SidebarSetting> sidebarSettings = new ArrayList<SidebarSetting>(new HashSet<SidebarSetting>(userSetting.getSidebarSettings()));
		// Same duplicate removal for sidebar entries, with the same loss of order.
		userSetting.setSidebarSettings(sidebarSettings);

		return userSetting;
	}

    @RequestMapping(value = "/saveDesktop", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ResponseBody
    public String saveDesktop(HttpServletRequest request,UserSetting setting) {
        // The success message is set up front and is replaced by setFaild, carrying the
        // exception's message, only if the update throws.
        JsonResult jr = new JsonResult();
        jr.setSuccess("您的桌面已保存!");
        String appSetting = request.getParameter("appSetJson");
        String leftSetJson = request.getParameter("leftSetJson");
        // appSetJson and leftSetJson are JSON arrays whose parsed lists replace whatever lists
        // Spring bound into setting from the request.
        List<AppSetting> appSettings = JSON.parseArray(appSetting, AppSetting.class);
        List<SidebarSetting> sideBarSettings = JSON.parseArray(leftSetJson,SidebarSetting.class);
        setting.setAppSettings(appSettings);
        setting.setSidebarSettings(sideBarSettings);
        try {
            EjbInvoke.getUserFacade().updatePersonalizeSettingForCurrentUser(setting);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            jr.setFaild(e.getMessage());
        }
        return jr.toString();
    }

    @RequestMapping("/permission-denied")
    public String toNoLimit(HttpServletRequest request) {
        // Only names the permission-denied view; the request is not read.
        return "common/permission_denied";
    }

    @RequestMapping("/logout")
    public String logout(HttpServletRequest request) {
        String service = request.getParameter("service");
        // Records the logout before redirecting; the service parameter is appended to the single
        // sign-on logout URL exactly as received.
        EjbInvoke.getLoginRecordFacade().logoutRecord();
        return new StringBuilder("redirect:../sso/logout?service=")
                .append(service).toString();
    }
}
