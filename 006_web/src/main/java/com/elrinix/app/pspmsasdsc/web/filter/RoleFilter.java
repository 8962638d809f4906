/*
 * Servlet filter that gates the /exam areas by the signed-in CAS user. It lets the logo image
 * through, then loads the record the user facade holds for the principal's name, and forwards to
 * /nopermission when there is none. Each protected URI prefix then needs a matching user type plus
 * a role or permission check from the platform facades. The request continues down the chain only
 * when every check that applies passes.
 */
package com.elrinix.app.pspmsasdsc.web.filter;

import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.EjbInvoke;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.jasig.cas.client.authentication.AttributePrincipal;

public class RoleFilter implements Filter {

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
		HttpServletRequest	request = (HttpServletRequest) servletRequest;
		// The logo image passes straight through, before any principal or user lookup.
		if(request.getRequestURI().endsWith("/logo.png")){
			filterChain.doFilter(servletRequest, servletResponse);
			return;
		}
		AttributePrincipal principal = (AttributePrincipal) request.getUserPrincipal();
		Jctb0201 jctb0201 = null;
		// A failed lookup is only printed; the record stays null and the request falls to the
		// /nopermission forward below.
		try {
			jctb0201= EjbInvoke.getUserFacade().get(principal.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(jctb0201==null){
			// Each forward is followed by return so the rest of the chain never runs for this
			// request.
			request.getRequestDispatcher("/nopermission").forward(servletRequest, servletResponse);
			return;
		}
		// Student pages admit only users whose type code equals the STUDENT code.
		if(principal != null
				&& request.getRequestURI().startsWith("/exam/student")
				&& !UserType.STUDENT.getCode().equals(jctb0201.getUserType()) ){
			request.getRequestDispatcher("/nopermission").forward(servletRequest, servletResponse);
            return;
		}
		if(request.getRequestURI().startsWith("/exam/teacher")){
			// These role checks take no user argument, so they rely on the facades' own idea of
			// the current user; being either a teacher or an exam input person qualifies here.
			boolean isRKLS = EjbInvoke.getUserOrgRoleRelationFacade().isCurrentUserTeacher() || SCEjbInvoke.getScExamFacade().isInputPerson();
			if(!UserType.STAFF.getCode().equals(jctb0201.getUserType()) || !isRKLS){
				request.getRequestDispatcher("/nopermission").forward(servletRequest, servletResponse);
	            return;
			}
		}
		if(request.getRequestURI().startsWith("/exam/homeroom")){
			boolean isBZR = EjbInvoke.getUserOrgRoleRelationFacade().checkCurrentUserRole(RoleConstants.BZR, OrganizationType.CLASS);
			if(!UserType.STAFF.getCode().equals(jctb0201.getUserType()) || !isBZR){
				request.getRequestDispatcher("/nopermission").forward(servletRequest, servletResponse);
	            return;
			}
		}
		if(request.getRequestURI().startsWith("/exam/headOfTAndRGroup")){
			boolean isJYZZ = EjbInvoke.getUserOrgRoleRelationFacade().checkCurrentUserRole(RoleConstants.JYZZ, OrganizationType.TEACHGROUP);
			if(!UserType.STAFF.getCode().equals(jctb0201.getUserType()) || !isJYZZ){
				request.getRequestDispatcher("/nopermission").forward(servletRequest, servletResponse);
	            return;
			}
		}
		if(request.getRequestURI().startsWith("/exam/manager")){
			boolean manager = EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.EXAM);
			if(!UserType.STAFF.getCode().equals(jctb0201.getUserType()) || !manager){
				request.getRequestDispatcher("/nopermission").forward(servletRequest, servletResponse);
	            return;
			}
		}
		filterChain.doFilter(servletRequest, servletResponse);
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

}
