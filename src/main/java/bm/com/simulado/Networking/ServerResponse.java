package bm.com.simulado.Networking;

/**
 * Gson reply of server_upload_img.php; message holds the id of the new essay.
 */
public class ServerResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
