package app.wrapper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Wraps a connection in order to describe a failed response; closing the wrapper disconnects the
 * connection.
 */
public final class HttpErrorResponse implements Closeable {

    /**
     * Reads the whole error body, ending every line with '\n' (the last one too), and closes the
     * reader even if reading fails. A response without an error body reads as empty.
     */
    public static String readErrorStream(HttpURLConnection http) throws IOException{
        InputStream errorStream=http.getErrorStream();
        if(errorStream==null){
            return "";
        }
        BufferedReader br=new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder sb=new StringBuilder();
        try{
           String line=null;
            while((line=br.readLine())!=null){
                sb.append(line);
                sb.append('\n');
            }
        }finally{
            // A failure while closing is ignored so that it cannot replace the text or an
            // exception thrown by the read.
            try{
                br.close();
            }catch (Exception e){}
        }
        return sb.toString();
    }

    public final HttpURLConnection connection;

    public HttpErrorResponse(HttpURLConnection connection){
        this.connection=connection;
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    /** Returns null for a 2xx response, otherwise a description of the failure. */
    public final String getErrorMessage(){
        String mesg=null;
        try{
            // Any 2xx status counts as success, e.g. 204/100 is 2.
            if(connection.getResponseCode()/100==2){
                return mesg;
            }
        }catch(IOException e){}catch(NullPointerException npe){
            logging.ErrorLog.report("get error failed ",npe); return npe.getMessage();
        }
        // Also reached when reading the status threw IOException; the second getResponseCode call
        // then surfaces that failure through the catch below.
        try{
            mesg="Unable to fetch "+connection.getURL()+". "
            +"Failed with "+connection.getResponseCode()+"\n"
            +readErrorStream(connection);
        }catch(IOException e){
            logging.ErrorLog.report("get error failed ",e); return e.getMessage();
        }catch(NullPointerException npe){
           logging.ErrorLog.report("get error failed ",npe); return npe.getMessage();
        }

        return mesg;
    }
}
