/*
 * Spring MVC controller under /mobile that answers a mobile client with plain text or JSON, the
 * JSON built with fastjson. The login handler stores the username in the session. Each user
 * endpoint then acts only when its username parameter matches that session value, checked by
 * isLoginUser. Otherwise it returns an empty or default answer. The resource list endpoints build
 * a ResourceCriteria and turn the result into JSON through _GetResourceJson. The detail endpoint
 * adds tags, play and download URLs, and a readable size from getFileSize. All data comes from
 * facades obtained through EjbInvoke and ELearningEjbInvoke.
 */
package com.elrinix.elriNixMobileWeb.web.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrinix.elearning.common.enums.OpenDegree;
import com.elrinix.elearning.common.enums.ResourceStatus;
import com.elrinix.elearning.common.enums.VideoType;
import com.elrinix.elearning.common.exception.ThreeException;
import com.elrinix.elearning.common.utils.ELearningEjbInvoke;
import com.elrinix.elearning.entity.file.FileManager;
import com.elrinix.elearning.entity.resource.ResourceCriteria;
import com.elrinix.elearning.entity.resource.ResourceKnowledgeBaseRelation;
import com.elrinix.elearning.entity.resource.ResourceTag;
import com.elrinix.elearning.entity.resource.ResourceZxjx01Relation;
import com.elrinix.elearning.entity.resource.ThreeResource;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.MD5;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.elriNixMobileWeb.vo.ResourceVO;
import com.elrinix.elriNixMobileWeb.vo.UserInfoVO;
import com.elrinix.elriNixMobileWeb.vo.UserOrgVO;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import java.util.Base64;

@Controller
@RequestMapping("/mobile")
public class MobileController{

	/** 会话中登录用户名的属性名 */
	private static final String LOGIN_USERNAME = "mobileUsername";

	/*
	 * 登录
	 * 成功返回true，并把用户名记在会话中，其后按用户名的请求只对该用户有效
	 * 失败返回false
	 */
	@RequestMapping("/login")
	@ResponseBody
	public String login(HttpServletRequest request) {
		// The reply stays "false" unless both parameters are non-empty, the user exists, and the
		// MD5 string of the submitted password equals the stored password.
		String result = "false";
		String username = request.getParameter("username");
		String password = request.getParameter("password");
		if(!StringUtils.isEmpty(username)&&!StringUtils.isEmpty(password)){
			Jctb0201 user = EjbInvoke.getUserFacade().getUserByUsername(username);
			if(user != null && MD5.getMD5Str(password).equals(user.getPassword())){
				// isLoginUser reads this attribute, so this call must happen before the other user
				// endpoints will answer for this username.
				request.getSession().setAttribute(LOGIN_USERNAME, username);
				result = "true";
			}
		}
		return result;
	}
	
	/*
	 * 获取姓名和角色
	 * 返回{"name":"one",roles:"role1,role2"}
	 */
	@RequestMapping(value="/getNameAndRoles",produces = "application/json;charset=utf-8")  
	@ResponseBody
	public String getNameAndRoles(HttpServletRequest request) {
		String username = request.getParameter("username");
		Jctb0201 user = null;
		try{
			// If the username does not match the session, user stays null and the reply is an
			// empty string rather than JSON. Lookup exceptions are printed and treated the same
			// way.
			if(isLoginUser(request, username)){
				user = EjbInvoke.getUserFacade().getUserByUsernameLazyRoles(username);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		StringBuilder strBuilder = new StringBuilder();
		if(user != null){
			StringBuilder strRoles = new StringBuilder() ;
			// Joins role names with commas and then drops the trailing comma, so roles A and B
			// give "A,B,", which becomes "A,B". With no roles, lastIndexOf returns -1 and roles is
			// "".
			for(Role role : user.getRoles()){
				strRoles.append(role.getName());
				strRoles.append(",");
			}
			if(-1 != strRoles.lastIndexOf(",")){
				strRoles.deleteCharAt(strRoles.lastIndexOf(",")); 
			}
			strBuilder.append("{\"name\":\""+user.getJctb020101()+"\",\"roles\":\""+strRoles.toString()+"\"}");
		}
		return strBuilder.toString();
	}
	
	@RequestMapping(value="/getUserInfo",produces = "application/json;charset=utf-8")
	@ResponseBody
	public String getUserInfo(HttpServletRequest request){
		String username = request.getParameter("username");
		Jctb0201 user = null;
		try{
			if(isLoginUser(request, username)){
				user = EjbInvoke.getUserFacade().getUserByUsernameLazyRoles(username);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// The VO is serialized even when user is null, so a caller who is not logged in still gets
		// an object with unset fields.
		UserInfoVO uivo = new UserInfoVO();
		if(user != null){		
			uivo.setAddress(StringUtils.processNull(user.getZxxs010104()));
			uivo.setBirthday(StringUtils.processNull(user.getJctb020106()));
			uivo.setEmail(StringUtils.processNull(user.getZxxs010112()));
			// The stored gender code is looked up in the gender map; getDmxxbMap ignores its
			// "rdxbdm" argument.
			uivo.setGender(StringUtils.processNull(getDmxxbMap("rdxbdm").get(user.getJctb020105() )));//性别
			uivo.setName(StringUtils.processNull(user.getJctb020101()));
			uivo.setPhone(StringUtils.processNull(user.getZxxs010109()));
			uivo.setUsername(StringUtils.processNull(user.getJctb020120()));
		}
		return JSONObject.toJSONString(uivo);			
	}
	
	@RequestMapping("/saveUserInfo")
	@ResponseBody
	public String saveUserInfo(HttpServletRequest request) {
		String username = request.getParameter("username");
		String name = request.getParameter("name");
		String birthday = request.getParameter("birthday");
		String phone = request.getParameter("phone");
		String gender = request.getParameter("gender");
		String email = request.getParameter("email");
		String pic1 = request.getParameter("photo");
		Jctb0201 user = null;
		try{
			if(isLoginUser(request, username)){
				user = EjbInvoke.getUserFacade().getUserByUsername(username);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		if(user != null){		
			// Only non-empty parameters overwrite fields, so omitted ones keep their stored
			// values.
			if(!StringUtils.isEmpty(name)){
				user.setJctb020101(name);//姓名
			}
			if(!StringUtils.isEmpty(birthday)){
				user.setJctb020106(birthday);//生日
			}
			if(!StringUtils.isEmpty(phone)){
				user.setZxxs010109(phone);//电话
			}
			if(!StringUtils.isEmpty(gender)){
				// Matches by substring: text containing 男 stores "1", text containing 女 stores
				// "2", and any other text leaves gender unchanged.
				if(gender.indexOf("男")>-1){
					user.setJctb020105("1");//性别
				}
				else if(gender.indexOf("女")>-1){
					user.setJctb020105("2");//性别
				}
			}
			if(!StringUtils.isEmpty(email)){
				user.setZxxs010112(email);//邮箱
			}
			try{
				if(!StringUtils.isEmpty(pic1)){
					// The MIME decoder accepts line separators inside the Base64 photo. Invalid
					// input throws, which the catch turns into "false" before update runs.
					Base64.Decoder decoder = Base64.getMimeDecoder();
					byte[] img = decoder.decode(pic1);
					user.setJctb020119(img);//头像
				}
				EjbInvoke.getUserFacade().update(user);
				return "true";		
			}catch(Exception e){
				e.printStackTrace();
				return "false";
			}
		}
		// Reached only when the username is not the session's logged-in user or the lookup failed.
		return "false";
	}
	
	@RequestMapping(value="/getUserOrg",produces = "application/json;charset=utf-8")
	@ResponseBody
	public String getUserOrg(HttpServletRequest request){
		String username = request.getParameter("username");
		Jctb0201 user = null;
		try{
			if(isLoginUser(request, username)){
				// The LazyAll variant is used because the loop below reads each relation's user,
				// organization and role.
				user = EjbInvoke.getUserFacade().getUserByUsernameLazyAll(username);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		List<UserOrgVO> lists = new ArrayList<UserOrgVO>();
		if(user != null){					
			Set<UserOrgRoleRelation> uors=user.getUserOrgRoles();
			for (UserOrgRoleRelation userOrgRole : uors) {
				UserOrgVO uoo=new UserOrgVO();
				uoo.setUsername(userOrgRole.getJctb0201().getJctb020120());
				uoo.setName(userOrgRole.getJctb0201().getJctb020101());
				uoo.setZzmc(userOrgRole.getOrganization().getName());
				// A relation may have no role; its VO then keeps the role field unset.
				if(userOrgRole.getRole()!=null){
				uoo.setRole(userOrgRole.getRole().getName());
				}
				lists.add(uoo);
			}
		}
		// Yields "[]" when not logged in or when the user has no organization relations.
		return JSONArray.toJSONString(lists);			
	}

	/*
	 * 请求的用户名是否为本会话登录的用户
	 */
	private boolean isLoginUser(HttpServletRequest request, String username) {
		// Returns false for a null username and when the session holds no login attribute.
		// request.getSession() creates a session if none exists.
		return username != null && username.equals(request.getSession().getAttribute(LOGIN_USERNAME));
	}

	/**
	 * 取得性别代码表，参数未使用
	 * 
	 * @param tableCode
	 * @return
	 */
	public Map<String, String> getDmxxbMap(String tableCode) {
		return EjbInvoke.getCodeTableFacade().getGenderMap();
	}
	
	/**
	 * 获取本校资源列表
	 * @param request
	 * @return 资源列表的json
	 */
	@RequestMapping(value = "/resources", produces = "application/json; charset=utf-8")
	@ResponseBody
	public String getResourcesForOurSchool(HttpServletRequest request) {
		// A missing or unconvertible pageCount becomes 0 and is passed unchanged as the criteria's
		// start size. A missing pageSize becomes PageModel.DEFAULT_PAGE_SIZE.
		Integer pageCount = ConverterUtils.convertToInteger(request.getParameter("pageCount"));
		Integer pageSize = ConverterUtils.convertToInteger(request.getParameter("pageSize"));
		if(pageCount == null){
			pageCount = 0;
		}
		if(pageSize == null){
			pageSize = PageModel.DEFAULT_PAGE_SIZE;
		}
		
		ResourceCriteria criteria = new ResourceCriteria();
		// Restricts the list to resources with the ONLINE status code and the PRIVATE openness
		// code.
		criteria.setStatus(ResourceStatus.ONLINE.getCode());
		criteria.setOpenDegree(OpenDegree.PRIVATE.getCode());
		criteria.setPageSize(pageSize);
		criteria.setStartSize(pageCount);
		
		List<ThreeResource> resources = ELearningEjbInvoke.getResourceFacadeLocalInter().listByCriteria(criteria);
		return _GetResourceJson(resources);
	}
	
	/**
	 * 获取我的资源列表
	 * @param request
	 * @return 资源列表的json
	 */
	@RequestMapping(value = "/my-resources", produces = "application/json; charset=utf-8")
	@ResponseBody
	public String getMyResources(HttpServletRequest request) {
		// Uses the same paging defaults and filters as the school list, plus an owner filter taken
		// from the username parameter.
		Integer pageCount = ConverterUtils.convertToInteger(request.getParameter("pageCount"));
		Integer pageSize = ConverterUtils.convertToInteger(request.getParameter("pageSize"));
		if(pageCount == null){
			pageCount = 0;
		}
		if(pageSize == null){
			pageSize = PageModel.DEFAULT_PAGE_SIZE;
		}
		String username = request.getParameter("username");
		
		ResourceCriteria criteria = new ResourceCriteria();
		criteria.setStatus(ResourceStatus.ONLINE.getCode());
		criteria.setOpenDegree(OpenDegree.PRIVATE.getCode());
		criteria.setOwner(username);
		criteria.setPageSize(pageSize);
		criteria.setStartSize(pageCount);
		
		List<ThreeResource> resources = ELearningEjbInvoke.getResourceFacadeLocalInter().listByCriteria(criteria);
		return _GetResourceJson(resources);
	}
	
	@RequestMapping(value = "/resource/{resourceId}", produces = "application/json; charset=utf-8")
	@ResponseBody
	public String getResourceDetail(@PathVariable("resourceId") String resourceId, HttpServletRequest request) {
		ThreeResource resource = null;
		try {
			resource = ELearningEjbInvoke.getResourceFacadeLocalInter().getResourceById(resourceId);
		} catch (ThreeException e) {
			e.printStackTrace();
		}
		
		// A failed or empty lookup answers "[]", while a found resource answers a JSON object.
		if(resource == null){
			return "[]";
		}
		
		try {
			ResourceVO resourceVo = new ResourceVO();
			resourceVo.setResourceId(resource.getId());
			resourceVo.setTitle(resource.getTitle());
			resourceVo.setOwner(EjbInvoke.getUserFacade().getUserName(resource.getOwner()));
			
			resourceVo.setUpdateDtm(DateUtils.getTime(resource.getUploadDtm().toString()));
			resourceVo.setDescription(resource.getIntroduction());
			
			// A comma goes before every tag except while tagStr is still empty, so tags a and b
			// give "a,b".
			if(resource.getResourceTags() != null){
				String tagStr = "";
				for(ResourceTag tag:resource.getResourceTags()){
					if(!"".equals(tagStr)){
						tagStr +=",";
					}
					tagStr += tag.getTagName();
				}
				resourceVo.setTags(tagStr);
			}
			
			String resourceZxjx01="";
			
			List<ResourceZxjx01Relation> resourceZxjx01Relations = 
					ELearningEjbInvoke.getResourceZxjx01RelationFacadeLocal().getResourceZxjx01RelationsByResourceId(resource.getId());
			// Each name is appended with a trailing space. A failure for one relation is printed
			// and skipped, so the other names still appear.
			for(ResourceZxjx01Relation resourceZxjx01Relation : resourceZxjx01Relations){
				try {
					resourceZxjx01+=EjbInvoke.getZxjx01Facade().get(resourceZxjx01Relation.getZxjx01id()).getJctb010404()
							+" ";
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			List<ResourceKnowledgeBaseRelation> RKBRLIST = ELearningEjbInvoke.getResourceKnowledgeBaseRelationFacadeLocal().getResourceKnowledgeBaseRelationsByResourceId(resource.getId());
			
			String resourceKnowledge = "";
			for(ResourceKnowledgeBaseRelation resourceKnowledgeBaseRelation:RKBRLIST){
				resourceKnowledge += resourceKnowledgeBaseRelation.getKnowledgeBase().getKnowledgePoint().getName()+" ";
			}
			
			// Category joins both name lists with one extra space. For the names X and K it
			// becomes "X  K ", and with no relations it is " ".
			resourceVo.setCategory(resourceZxjx01+" "+resourceKnowledge);
			
			FileManager fileManager = ELearningEjbInvoke.getFileFacadeLocalInter().getFileById(resource.getFileId());
			if(fileManager != null){
				// Both URLs carry the fixed name "anonymous", the URL-encoded current date, and a
				// sid generated from that name and the current date.
				String username = "anonymous";
				
				// A play URL under /v/ is set only for video files whose lower-cased original
				// format differs from VideoType.SWF's string. Otherwise playUrl is null.
				if(resource.getIsVideo() //是视频
						&& !VideoType.SWF.toString().equals(fileManager.getOriginalFormat().toLowerCase())){	//但不是flash
					String playerUrl = "http://"+fileManager.getFtpInfo().getFtpUrl()
							+"/v/"+resource.getFileId()
							+"."+VideoType.MP4.toString()
							+"?username="+username
							+"&date="+StringUtils.urlEncode(DateUtils.getCurrentDateString())
							+"&sid="+StringUtils.generateSID(username, "", DateUtils.getCurrentDate());
					
					resourceVo.setPlayUrl(playerUrl);
				} else {
					resourceVo.setPlayUrl(null);
				}
				
				// The download URL under /d/ is built for every file. Like the play URL, it uses
				// the MP4 extension whatever the original format.
				String fileUrl = "http://"+fileManager.getFtpInfo().getFtpUrl()
						+"/d/"+resource.getFileId()
						+"."+VideoType.MP4.toString()
						+"?username="+username
						+"&date="+StringUtils.urlEncode(DateUtils.getCurrentDateString())
						+"&sid="+StringUtils.generateSID(username, "", DateUtils.getCurrentDate());
				
				resourceVo.setFileUrl(fileUrl);
				
				
				resourceVo.setFileFormat(fileManager.getOriginalFormat());
				resourceVo.setFileSize(getFileSize(fileManager.getSize()));
			}
			// When no file record exists, the object is returned without play URL, file URL,
			// format or size.
			return JSONObject.toJSONString(resourceVo);
		} catch (ThreeException e) {
			e.printStackTrace();
		}
		return "[]";
	}
	
	private String _GetResourceJson(List<ThreeResource> resources){
		List<ResourceVO> resourceVos = new ArrayList<ResourceVO>();
		// A null list answers "[]"; an empty list also serializes to "[]".
		if(resources == null){
			return "[]";
		}
		// Each resource costs separate facade calls for the owner name, the relations and the
		// knowledge points, so the request time grows with the page size.
		for(ThreeResource resource : resources){
			ResourceVO resourceVo = new ResourceVO();
			resourceVo.setResourceId(resource.getId());
			resourceVo.setTitle(resource.getTitle());
			resourceVo.setOwner(EjbInvoke.getUserFacade().getUserName(resource.getOwner()));
			resourceVo.setUpdateDtm(DateUtils.getTime(resource.getUploadDtm().toString()));
			
			String resourceZxjx01="";
			
			List<ResourceZxjx01Relation> resourceZxjx01Relations = 
					ELearningEjbInvoke.getResourceZxjx01RelationFacadeLocal().getResourceZxjx01RelationsByResourceId(resource.getId());
			for(ResourceZxjx01Relation resourceZxjx01Relation : resourceZxjx01Relations){
				try {
					resourceZxjx01+=EjbInvoke.getZxjx01Facade().get(resourceZxjx01Relation.getZxjx01id()).getJctb010404()
							+" ";
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
				List<ResourceKnowledgeBaseRelation> RKBRLIST = ELearningEjbInvoke.getResourceKnowledgeBaseRelationFacadeLocal().getResourceKnowledgeBaseRelationsByResourceId(resource.getId());
				
				String resourceKnowledge = "";
				for(ResourceKnowledgeBaseRelation resourceKnowledgeBaseRelation:RKBRLIST){
					resourceKnowledge += resourceKnowledgeBaseRelation.getKnowledgeBase().getKnowledgePoint().getName()+" ";
				}
				
			// Category has the same format as in getResourceDetail.
			resourceVo.setCategory(resourceZxjx01+" "+resourceKnowledge);
			resourceVos.add(resourceVo);
		}
		return JSONObject.toJSONString(resourceVos);
	}
	
	/**
	 * Formats a byte count with units based on 1024. Below 1048576 it uses KB, so 512 gives
	 * "0.5KB". From 1048576 up to but excluding 1073741824 it uses MB, and from 1073741824 up it
	 * uses GB, so 3221225472 gives "3GB". A negative size matches no branch and yields null.
	 */
	private String getFileSize(Long size){
		// The default-locale NumberFormat may add grouping separators, so 1048575 bytes format as
		// "1,024KB".
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		double fileSize = 0;
		String fileSizeInfo=null;
		if(1048576 <= size && size < 1073741824){ //1MB~1GB,计算单位为MB  
			fileSize = (double)size/(double)1048576;  
			// Rounds MB to one decimal before formatting, so 1572864 bytes gives 1.5 and then
			// "1.5MB", although the formatter allows two fraction digits.
			fileSize = (double)Math.round(fileSize*10)/10;  
			fileSizeInfo=nf.format(fileSize)+"MB";
		}
		if(1073741824 <= size){ //1GB以上,计算单位为GB
			fileSize = (double)size/(double)1073741824;
			fileSizeInfo=nf.format(fileSize)+"GB";
		}
		if(0<= size && size < 1048576){ // 0KB~1MB，计算单位为KB  
			fileSize = (double)size/(double)1024;  
			fileSizeInfo=nf.format(fileSize)+"KB";
		}
		return fileSizeInfo;
	}
}
