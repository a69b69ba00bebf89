/*
 * Wraps the writable SQLite database opened through BDCore. It reads and updates the per-subject
 * score rows in pontuacoes and the single profile row in perfil. Reads return String arrays, using
 * "0" defaults when the queried row is absent, and each cursor is closed before returning.
 */
package bm.com.simulado.Sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public  class BD {
	private SQLiteDatabase bd;
    private Context ct;

	public BD(Context context)
	{
        // getWritableDatabase first runs BDCore.onCreate or onUpgrade when the database file is
        // new or older than its version.
        bd = new BDCore(context).getWritableDatabase();
        ct =context;
	}



	public void AlterarDados(String tabela,String coluna,String valor,int i) {
        // Table and column are spliced into the SQL text and the id is an int, while only valor is
        // bound as a parameter.
        String sql = "UPDATE " + tabela +" SET  `"+coluna+"` =  ?  WHERE  `id` = "+i+";";     
        bd.execSQL(sql, new Object[]{valor});

		
	}





    public String[] pegaDados(int i) {
        String sql = "SELECT `xp`, `fase`, `id`  FROM `pontuacoes` WHERE id = " + i+";";

        Cursor cursor = bd.rawQuery(sql, new String[]{});

        String[] lista = new String[3];

        // A missing row yields "0" in all three slots instead of nulls.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            lista[0] = cursor.getString(0);
            lista[1] = cursor.getString(1);
            lista[2] = cursor.getString(2);
        }else{
            lista[0] = "0";
            lista[1] = "0";
            lista[2] = "0";

        }

        cursor.close();

        return lista;
    }



	public void Insert(String coluna, String xp) {
		ContentValues valores = new ContentValues();
		 valores.put("materia", coluna);
		 valores.put("xp", xp);
		 // No id is put, so the new row's id is NULL and the id-based queries in this class do not
		 // return it.
		 bd.insert("pontuacoes", null, valores);
	}



	public String PegaTotalPontuacao() {

        Cursor cursor = null;

        int numero = 0;

        // Ids 1 to 9 are the subject rows BDCore seeds. For example, xp values 10, 0 and 5 on rows
        // 1 to 3, with the rest 0, give "15".
        for (int i = 1; i <= 9; i++) {

            String sql = "SELECT `xp`  FROM `pontuacoes` WHERE id = " + i + ";";

            // Closes the previous iteration's cursor before the variable is reassigned.
            if (cursor != null) cursor.close();
            cursor = bd.rawQuery(sql, new String[]{});

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // xp is stored as text, so a value that is not an integer makes parseInt throw.
                numero = numero + Integer.parseInt(cursor.getString(0));


            }
        }

        cursor.close();

        return Integer.toString(numero);
    }



    //PERFIL

    public String[] PegaDadosPerfil() {

        // Reads the profile row with id 1, which BDCore.insertPerfil creates.
        String querySql = "SELECT `idNet`, `foto`, `nome`, `acertos`, `erros`, `ignoraAds`, `ultimaNotficacao`  FROM `perfil` WHERE id = "+1;

        Cursor cursor = bd.rawQuery(querySql, new String[]{});

        String[] dados = new String[7];

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            dados[0] = cursor.getString(0);
            dados[1] = cursor.getString(1);
            dados[2] = cursor.getString(2);
            dados[3] = cursor.getString(3);
            dados[4] = cursor.getString(4);
            dados[5] = cursor.getString(5);
            dados[6] = cursor.getString(6);

        }else{
            dados[0] = "0";
            dados[1] = "0";
            dados[2] = "0";
            dados[3] = "0";
            dados[4] = "0";
            // Slot 5 is ignoraAds and slot 6 is ultimaNotficacao. This fallback is the same
            // timestamp string BDCore seeds into ignoraAds.
            dados[5] = "2016-06-22 18:57:00";
            dados[6] = "0";
        }
        cursor.close();

        return dados;

    }




}
