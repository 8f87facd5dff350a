/*
 * Declares no methods; ContentDaoImpl implements it and adds its own.
 */
package app.db.discover;

public interface ContentDao {
}
