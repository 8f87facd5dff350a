/*
 * Declares no methods; HistoryDaoImpl implements it and adds its own.
 */
package app.db.history;

public interface HistoryDao {
}
