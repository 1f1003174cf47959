/*
 * Holds the Policy annotation read from one business method, or null when none applies.
 */
package org.zenravik.nbf.validate;

import org.zenravik.nbf.validate.annotation.Policy;

/** 业务方法及其验证策略
 *
 */
public class ServiceMethod
{
	Policy policy;

	public ServiceMethod(Policy policy)
	{
		this.policy=policy;
	}

	/**
	 * @return 方法上标注的验证策略，未标注返回null
	 */
	public Policy getPolicy()
	{
		return policy;
	}
}
