/*
 * A runtime method annotation whose single value string holds the policy text, which
 * ServiceMethodPool reads by reflection.
 */
package org.zenravik.nbf.validate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 业务方法的验证策略："-a,b" 不验证所列属性，"+a,b" 或 "a,b" 只验证所列属性
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Policy
{
	String value();
}
