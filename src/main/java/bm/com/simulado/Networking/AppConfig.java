/*
 * Builds a Retrofit client with Gson decoding, fetching the base URL from Conect.conecta("") on
 * every call and keeping it in the static BASE_URL.
 */
package bm.com.simulado.Networking;

import bm.com.simulado.Controller.Conect;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfig {
 static public String BASE_URL;
 
    public static Retrofit getRetrofit(){
    	
    	BASE_URL = new Conect().conecta("");
    	
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
