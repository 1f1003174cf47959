package org.zenravik.nbf.validate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 属性验证描述，标注在属性的get方法上
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Validate
{
	/**
	 * 属性的显示名称，为空时使用属性名
	 */
	String fname() default "";

	/**
	 * 验证表达式
	 */
	String exp();
}
