/*
 * Empty interface that declares no methods, so a class implementing it has nothing to supply.
 */
package app.db.dao;

public interface ImageBannerDao {
}
