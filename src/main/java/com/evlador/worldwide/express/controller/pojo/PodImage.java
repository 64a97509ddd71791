package com.evlador.worldwide.express.controller.pojo;

/**
 * The "awb" object of PodResponse. No screen reads any of its values yet.
 */
public class PodImage {
}
