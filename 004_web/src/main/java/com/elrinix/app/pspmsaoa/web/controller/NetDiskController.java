/*
 * Serves a personal file-storage area under /disk, with pages built from request attributes and
 * JSON endpoints that return a serialized JsonResult. Storage work is passed to the folder, file
 * and space-setting facades from OAEjbInvoke. The index page walks up the parent chain to build a
 * breadcrumb, while the folder-create and move pages share _ForGetFolderTree, which groups the
 * user's folders by parent id. An admin page lists staff users with their space settings, and its
 * POST saves new sizes, then redirects back to the same page and filters.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.app.pspmsaoa.disk.entity.DiskFile;
import com.elrinix.app.pspmsaoa.disk.entity.DiskFolder;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.FileInfo;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 网盘管理
 */
@Controller
@RequestMapping("/disk")
public class NetDiskController extends BaseController
{
	/**
	 * 网盘首页
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping
	public String toIndex(HttpServletRequest request)
	{
		// With no "pid" parameter the page shows ROOT_ID's contents, and the FOLDERS breadcrumb is
		// not set at all.
		Long pid = StringConstants.ROOT_ID;
		String pidStr = request.getParameter("pid");
		if (!StringUtils.isEmpty(pidStr))
		{
			pid = ConverterUtils.convertToLong(pidStr);
			List<DiskFolder> folders = new ArrayList<DiskFolder>();
			// Collection starts at the current folder and climbs, so the list comes back
			// child-first; for folder C under B under A it holds [C, B, A].
			_GetFolderTree(folders, pid);
			// Reversing gives the top-down breadcrumb order, [A, B, C] in the example.
			Collections.reverse(folders);
			request.setAttribute("FOLDERS", folders);
		}

		List<DiskFolder> myFolders = OAEjbInvoke.getDiskFolderFacade().listMyFolderByPid(pid);
		List<DiskFile> myFiles = OAEjbInvoke.getDiskFileFacade().listMyFileByFolder(pid);

		request.setAttribute("MY_FOLDERS", myFolders);
		request.setAttribute("MY_FILES", myFiles);
		request.setAttribute("FOLDER_ID", pid);

		Integer usedSpace = OAEjbInvoke.getDiskFileFacade().getMyUsedSpace();
		Integer totalSpace = OAEjbInvoke.getUserDiskSpaceSetFacade().getMySpaceSize();
		// The L suffixes make the product a long, so the space setting is scaled by 1024 × 1024
		// without int overflow; a setting of 500 becomes 524288000.
		request.setAttribute("TOTAL_SIZE", totalSpace * 1024L * 1024L);
		request.setAttribute("USED_SIZE", usedSpace);

		return "disk/index";
	}

	/**
	 * 从指定文件夹起依次收集其所有上级文件夹
	 */
	private void _GetFolderTree(List<DiskFolder> folders, Long id)
	{
		// Stays null when the lookup throws, which ends the walk the same way as a missing folder.
		DiskFolder folder = null;
		try
		{
			folder = OAEjbInvoke.getDiskFolderFacade().get(id);
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
		// Recursion stops at the first id that yields no folder, so depth equals the number of
		// ancestors found plus one.
		if (folder != null)
		{
			folders.add(folder);
			_GetFolderTree(folders, folder.getPid());
		}
	}

	/**
	 * 上传文件
	 * 
	 * @param folderId 文件目录
	 * @param fileInfo 上传文件信息
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/upload/{folderId}", method = RequestMethod.POST)
	public String uploadFile(@PathVariable("folderId") Long folderId, FileInfo fileInfo)
	{
		JsonResult jr = new JsonResult();
		// Success is set up front and overwritten only if the facade throws.
		jr.setSuccess("上传成功！");
		try
		{
			OAEjbInvoke.getDiskFileFacade().uploadFile(folderId, fileInfo);
		}
		catch (Exception e)
		{
			jr.setFaild("上传失败！");
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * 删除文件
	 * 
	 * @param fileId
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/delete/{fileId}", method = RequestMethod.DELETE, produces = "application/json")
	public String deleteFile(@PathVariable("fileId") Long fileId)
	{
		JsonResult jr = new JsonResult();
		jr.setSuccess("删除成功！");
		try
		{
			OAEjbInvoke.getDiskFileFacade().delete(fileId);
		}
		catch (Exception e)
		{
			// Unlike the upload handler, the failure result here also carries the exception.
			jr.setFaild("删除失败！", e);
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * 转到新建文件夹页面
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/folder-create", method = RequestMethod.GET)
	public String toFolderCreate(HttpServletRequest request)
	{
		_ForGetFolderTree(request);
		return "disk/folder_create";
	}

	/**
	 * 创建文件夹
	 * 
	 * @param request
	 * @param folder
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/folder-create", method = RequestMethod.POST, produces = "application/json")
	public String doFolderCreate(HttpServletRequest request, DiskFolder folder)
	{
		JsonResult jr = new JsonResult();
		jr.setSuccess("文件夹创建成功！");
		try
		{
			OAEjbInvoke.getDiskFolderFacade().createFolder(folder);
		}
		catch (Exception e)
		{
			jr.setFaild("文件夹创建失败！", e);
			e.printStackTrace();
		}

		return jr.toString();
	}

	/**
	 * 删除文件夹及文件下所有文件
	 * 
	 * @param folderId
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/folder-delete/{folderId}", method = RequestMethod.DELETE, produces = "application/json")
	public String deleteFolder(@PathVariable("folderId") Long folderId)
	{
		JsonResult jr = new JsonResult();

		try
		{
			OAEjbInvoke.getDiskFolderFacade().delete(folderId);
			// Success is set only after the delete returns, so a throwing delete leaves just the
			// failure status.
			jr.setSuccess("文件夹删除成功！");
		}
		catch (Exception e)
		{
			jr.setFaild("文件夹删除失败！", e);
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * 重命名
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/rename", method = RequestMethod.POST, produces = "application/json")
	public String rename(HttpServletRequest request)
	{
		JsonResult jr = new JsonResult();

		String name = request.getParameter("name");
		String folderId = request.getParameter("folderId");
		try
		{
			// When folderId is absent nothing is set on jr, and the response is whatever an
			// untouched JsonResult serializes to.
			if (!StringUtils.isEmpty(folderId))
			{
				DiskFolder diskFolder = OAEjbInvoke.getDiskFolderFacade().get(
						ConverterUtils.convertToLong(folderId));

				// If get returns null this line throws a NullPointerException, which the catch
				// below reports as a rename failure.
				diskFolder.setName(name);
				OAEjbInvoke.getDiskFolderFacade().update(diskFolder);
				jr.setSuccess("重命名成功！");
			}
		}
		catch (Exception e)
		{
			jr.setFaild("重命名失败！", e);
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * 重命名
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/re-filename", method = RequestMethod.POST, produces = "application/json")
	public String refilename(HttpServletRequest request)
	{
		JsonResult jr = new JsonResult();

		String name = request.getParameter("name");
		String fileId = request.getParameter("fileId");
		try
		{
			// Same flow as folder rename: no status without an id, and a missing file surfaces as
			// a failure through the catch.
			if (!StringUtils.isEmpty(fileId))
			{
				DiskFile diskFile = OAEjbInvoke.getDiskFileFacade().get(
						ConverterUtils.convertToLong(fileId));
				diskFile.setName(name);
				OAEjbInvoke.getDiskFileFacade().update(diskFile);
				jr.setSuccess("重命名成功！");
			}
		}
		catch (Exception e)
		{
			jr.setFaild("重命名失败！", e);
			e.printStackTrace();
		}
		return jr.toString();
	}

	/**
	 * 文件容量设置
	 * 
	 * @param request
	 * @param pageModel
	 * @param criteria
	 * @return
	 */
	@RequestMapping(value = "/user-space-size-set", method = RequestMethod.GET)
	public String toUserSpaceSizeSet(HttpServletRequest request, PageModel pageModel,
			UserSearchCriteria criteria)
	{
		// The user search is restricted to staff, 20 per page, and the returned page model
		// replaces the bound one.
		criteria.setUserType(UserType.STAFF.getCode());
		pageModel.setPageSize(20);
		pageModel = EjbInvoke.getUserFacade().getUsersByCriteria(pageModel, criteria);

		if (pageModel != null && pageModel.getPageData() != null)
		{
			Map<String, Integer> spaceSizeMap = new HashMap<String, Integer>();
			Map<String, List<Organization>> orgMap = new HashMap<String, List<Organization>>();
			// The page data is cast to Jctb0201 unchecked; each entry's getJctb020120 value is
			// used as the username key for both maps.
			List<Jctb0201> users = (List<Jctb0201>) pageModel.getPageData();
			for (Jctb0201 user : users)
			{
				String username = user.getJctb020120();
				// Two facade calls are made per listed user, so a full page of 20 costs 40 calls.
				spaceSizeMap.put(username, OAEjbInvoke.getUserDiskSpaceSetFacade()
						.getSpaceSizeByUsername(username));
				orgMap.put(username, EjbInvoke.getOrganizationFacade()
						.getOrganizationsByUsername(username));
			}
			request.setAttribute("SpaceSizeMap", spaceSizeMap);
			request.setAttribute("ORG_MAP", orgMap);
		}

		// These attributes are set even when the search returned no page, so the filter form can
		// still render.
		request.setAttribute("GenderMap", EjbInvoke.getCodeTableFacade().getGenderMap());
		request.setAttribute("CRITERIA", criteria);
		request.setAttribute("pageModel", pageModel);

		request.setAttribute("ORGANIZATIONS", EjbInvoke.getOrganizationFacade().getDepartments());
		return "disk/user_space_size_set";
	}

	/**
	 * 文件容量设置
	 * 
	 * @param request
	 * @param pageModel
	 * @return
	 */
	@RequestMapping(value = "/user-space-size-set", method = RequestMethod.POST)
	@UserActionLog(description = "网盘空间设置")
	public String doUserSpaceSizeSet(HttpServletRequest request, PageModel pageModel)
	{
		// The form posts each username in iptUsername and its size in a field named after it; for
		// username u1 the size is read from iptSpaceSize_u1.
		String[] usernames = request.getParameterValues("iptUsername");
		if (usernames != null && usernames.length > 0)
		{
			for (String username : usernames)
			{
				Integer size = ConverterUtils.convertToInteger(request.getParameter("iptSpaceSize_"
						+ username));
				try
				{
					// A failure for one user is printed and skipped, so the remaining users are
					// still saved.
					OAEjbInvoke.getUserDiskSpaceSetFacade().setUserSpaceSize(username, size);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		// The redirect keeps paging and the name and orgId filters, passing the text filters
		// through processNull and URL encoding before they join the query string.
		return "redirect:/disk/user-space-size-set?currentIndex="
				+ pageModel.getCurrentIndex()
				+ "&offset="
				+ pageModel.getOffset()
				+ "&name="
				+ _EncodeParam(StringUtils.processNull(request.getParameter("name")))
				+ "&orgId="
				+ _EncodeParam(StringUtils.processNull(request.getParameter("orgId")));
	}

	private String _EncodeParam(String value)
	{
		try
		{
			// UTF-8 is a charset every Java platform must support, so the catch branch returning
			// the raw value is not expected to run.
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return value;
		}
	}

	/**
	 * 文件移动
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/file-move", method = RequestMethod.GET)
	public String toMove(HttpServletRequest request)
	{
		_ForGetFolderTree(request);

		// The current folder id is passed through unchanged, so the view can mark where the item
		// is being moved from.
		request.setAttribute("curefolderId", request.getParameter("folderId"));

		return "disk/file_move";
	}

	/**
	 * 文件移动
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/file-move/{tofolderId}", method = RequestMethod.POST, produces = "application/json")
	public String doMove(@PathVariable("tofolderId") Long tofolderId, HttpServletRequest request)
	{
		JsonResult jr = new JsonResult();
		try
		{
			// A file and a folder may both be given, and the file move runs first.
			String fileId = request.getParameter("fileId");
			if (!StringUtils.isEmpty(fileId))
			{
				List<Long> lists = new ArrayList<Long>();
				lists.add(ConverterUtils.convertToLong(fileId));
				OAEjbInvoke.getDiskFolderFacade().changeFileToFolder(tofolderId, lists);
				jr.setSuccess("文件夹移动成功！");
			}

			String folderId = request.getParameter("folderId");
			if (!StringUtils.isEmpty(folderId))
			{
				List<Long> lists = new ArrayList<Long>();
				lists.add(ConverterUtils.convertToLong(folderId));
				// Moving a folder onto itself is rejected before the folder facade is called; any
				// file move above has already happened by then.
				if (tofolderId.equals(ConverterUtils.convertToLong(folderId)))
				{
					jr.setFaild("文件夹移动失败！不能自己移到自己");
					return jr.toString();
				}
				OAEjbInvoke.getDiskFolderFacade().changeFolderToFolder(tofolderId, lists);
				jr.setSuccess("文件夹移动成功！");
			}
		}
		catch (Exception e)
		{
			jr.setFaild("文件夹移动失败！", e);
			e.printStackTrace();
		}
		// With neither id present no status is set.
		return jr.toString();
	}

	private void _ForGetFolderTree(HttpServletRequest request)
	{
		// Every folder from this call is grouped by its pid, so FOLDER_MAP maps a parent id to its
		// child folders and the view can expand the tree from ROOT_FOLDERS.
		List<DiskFolder> myFolders = OAEjbInvoke.getDiskFolderFacade().listMyFolderByPid(null);
		Map<Long, List<DiskFolder>> folderMap = new HashMap<Long, List<DiskFolder>>();
		for (DiskFolder diskFolder : myFolders)
		{
			List<DiskFolder> folders = folderMap.get(diskFolder.getPid());
			if (folders == null)
			{
				// A new list is created only for the first child of a parent; the put below stores
				// it, and for existing lists it re-stores the same object.
				folders = new ArrayList<DiskFolder>();
			}
			folders.add(diskFolder);
			folderMap.put(diskFolder.getPid(), folders);
		}

		request.setAttribute("ROOT_FOLDERS",
				OAEjbInvoke.getDiskFolderFacade().listMyFolderByPid(StringConstants.ROOT_ID));
		request.setAttribute("FOLDER_MAP", folderMap);
	}
}
