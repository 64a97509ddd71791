/*
 * Holds one private action string with no constructor argument or accessors.
 */
package com.evlador.worldwide.express.controller.pojo;

public class TestRequest {

    private String action;

}
