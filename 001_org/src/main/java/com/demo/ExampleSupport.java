package com.demo;

import org.zenravik.nbf.web.RiverActionSupport;

/**
 * 该类方便所有业务Action集成对应功能函数.
 * 
 */
public class ExampleSupport extends RiverActionSupport {

}
