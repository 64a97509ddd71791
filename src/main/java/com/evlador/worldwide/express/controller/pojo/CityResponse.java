/*
 * Gson target for a response whose city key is an array, read into a list of CityRecords; the list
 * stays null, not empty, when the key is missing.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponse {

        @SerializedName("city")
        @Expose
        private List<CityRecords> city = null;

        public List<CityRecords> getCity() {
            return city;
        }

        public void setCity(List<CityRecords> city) {
            this.city = city;
        }

}
