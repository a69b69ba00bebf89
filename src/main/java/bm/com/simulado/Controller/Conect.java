/*
 * Builds server URLs by appending a path to base addresses read from system properties, with fixed
 * defaults, and fetches text from the main server through ConectarHttp.
 */
package bm.com.simulado.Controller;

public class Conect {


    public String conecta(String parte) {

        return   System.getProperty("simulado.servidor", "https://quiz-server.example/Mobile/") + parte;



    }


    public String conectarServidor(String parte) {
        ConectarHttp sh =  new ConectarHttp();
        String url = conecta(parte);
        String jsonStr = sh.makeServiceCall(url);

        return jsonStr;
    }

    public String ServidorPagar(String parte) {

        return  System.getProperty("simulado.pagamento", "https://payments.example/pagamento99Simulando/") + parte;



    }


    public String Senha(){
        return  "SENHA_PLACEHOLDER";
    }
}
