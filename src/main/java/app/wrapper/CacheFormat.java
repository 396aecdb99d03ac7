/*
 * Lists the cache file formats; each carries the file extension that its toString returns.
 */
package app.wrapper;

public enum CacheFormat {

    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");
    
    public final String extension;
    
    CacheFormat(String extension){
        this.extension=extension;
    }
    
    @Override
    public final String toString(){
        return extension;
    }
    
    }
