/*
 * Declares a Retrofit service with one multipart POST to server_upload_img.php. The call sends an
 * Authorization header, a map of extra parts and three named parts (idTema, idUser, senha), and
 * returns a Call for a ServerResponse.
 */
package bm.com.simulado.Networking;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiConfig {
    @Multipart
    @POST("server_upload_img.php")
    Call<ServerResponse> upload(@Header("Authorization") String auth,
                                @PartMap Map<String, RequestBody> params,
                                @Part("idTema") RequestBody idTema,
                                @Part("idUser") RequestBody idUser,
                                @Part("senha") RequestBody senha);

}
