/*
 * Stand-in for the B4A runtime: files. DirAssets names the app's assets; DirRootExternal is
 * external storage. WriteList writes one item per line and ReadList reads them back.
 */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean Exists(String dir, String fileName) {
        // In this stub, passing getDirAssets() as dir checks a relative path on disk named by that
        // value; B4A's own File.Exists looks the name up among the app's packaged assets instead.
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public static void MakeDir(String parent, String dir) throws IOException {
        java.io.File f = new java.io.File(parent, dir);
        if (!f.mkdirs() && !f.isDirectory())
            throw new IOException("Cannot make " + f);
    }

    public static void WriteList(String dir, String fileName, List list) throws IOException {
        PrintWriter out = new PrintWriter(new java.io.File(dir, fileName), "UTF-8");
        try {
            for (Object item : list.getObject())
                out.println(item);
        } finally {
            out.close();
        }
        if (out.checkError())
            throw new IOException("Cannot write " + fileName);
    }

    public static List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        BufferedReader in = new BufferedReader(new FileReader(new java.io.File(dir, fileName)));
        try {
            for (String line = in.readLine(); line != null; line = in.readLine())
                list.Add(line);
        } finally {
            in.close();
        }
        return list;
    }
}
