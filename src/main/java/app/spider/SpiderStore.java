/*
 * Holds the one shared loader holder from which spider factories read their host.
 */
package app.spider;

import app.player.LoaderHolder;

/** Shared holder of the loader used to create spiders. */
public abstract class SpiderStore {

    public static volatile LoaderHolder cache = new LoaderHolder(7);
}
