package com.elrinix.app.pspmsasdsc.service;

import com.elrinix.app.pspmsasdsc.entity.Zxxs0206;

/**
 * <p>Title: 教学过程-学生作答分数</p>
 * <p>Description: 接口</p>
 */

public interface IZxxs0206Service extends IBaseService<Zxxs0206>  {
}
