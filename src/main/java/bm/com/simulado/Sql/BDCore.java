/*
 * Creates and migrates the app's SQLite database. On a fresh install onCreate builds both tables,
 * including the columns later versions add. It then seeds nine subject rows with xp and fase "0"
 * and one default profile row. On an existing install onUpgrade applies each version step from the
 * old version plus one up to VERSAO_BD.
 */
package bm.com.simulado.Sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BDCore extends SQLiteOpenHelper 
{
	
	private SQLiteDatabase bd;
    /**
     * Raising this triggers onUpgrade. Each new version needs its own branch in
     * alteracoesDeVersoes, and onCreate must produce the same final schema.
     */
    private static final int VERSAO_BD = 5;
    private static final String NOME_BD = "pontuacoes";

	public BDCore(Context context) {
		super(context, NOME_BD, 	null, 
                VERSAO_BD);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		db.execSQL("create table pontuacoes (id integer, materia text, xp text, fase text);");
		db.execSQL("create table perfil (id integer primary key, idNet text, foto text, nome text, acertos text, erros text);");
        // The version 4 and 5 upgrade steps add these same two columns, so new and upgraded
        // databases end with identical perfil columns.
        db.execSQL("ALTER TABLE  perfil ADD ignoraAds TEXT;");
        db.execSQL("ALTER TABLE  perfil ADD ultimaNotficacao TEXT;");
		// insert and insertPerfil write through this field, so it must be assigned before they
		// run.
		bd = db;
		
        // Ids 1 to 9 are the rows BD.PegaTotalPontuacao sums.
        insert(1, "Português");
        insert(2, "Matemática");
        insert(3, "Física");
        insert(4, "História");
        insert(5, "Química");
        insert(6, "Geografia");
        insert(7, "Biologia");
        insert(8, "Inglês");
        insert(9, "Campanha");

        insertPerfil();



	}



	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Aplica apenas as alterações das versões posteriores à atual
        for(int i =oldVersion + 1; i <= newVersion; i++){
            // For example, upgrading from 3 to 5 calls this with 4 and then 5.
            alteracoesDeVersoes(i, db);
        }


    }

    public void insert(int i, String mat) {
        ContentValues valores = new ContentValues();

        valores.put("id", i);
		 valores.put("materia", mat);
        valores.put("xp", "0");
		valores.put("fase", "0");
		bd.insert("pontuacoes", null, valores);


	}

    public void insertPerfil() {
        ContentValues valores = new ContentValues();

        valores.put("id", 1);
        valores.put("idNet", "0");
        valores.put("foto", "");
        valores.put("nome", "Anônimo");
        valores.put("acertos", "0");
        valores.put("erros", "0");
        // Same defaults the upgrade steps write into ignoraAds and ultimaNotficacao.
        valores.put("ignoraAds", "2016-06-22 18:57:00");
        valores.put("ultimaNotficacao", "0");
        bd.insert("perfil", null, valores);
    }



    public void alteracoesDeVersoes(int versao, SQLiteDatabase db){

        // Any version other than 4 or 5 changes nothing. Each step also sets the new column on
        // profile row 1.
        if(versao == 4) {
            db.execSQL("ALTER TABLE  perfil ADD ignoraAds TEXT;");

            ContentValues valores = new ContentValues();
            valores.put("ignoraAds", "2016-06-22 18:57:00");
            db.update("perfil", valores, "id = ?", new String[]{"1"});
        }
        else if(versao == 5) {
            db.execSQL("ALTER TABLE  perfil ADD ultimaNotficacao TEXT;");

            ContentValues valores = new ContentValues();
            valores.put("ultimaNotficacao", "0");
            db.update("perfil", valores, "id = ?", new String[]{"1"});
        }

    }
}
