/*
 * Empty Spring controller mapped to /setting, adding nothing to BaseController.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/setting")
public class SettingController extends BaseController{
}
