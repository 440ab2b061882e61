/*
 * Keeps the az-db database behind static methods for stored ads and contacts, and starts the
 * background sync task. The constructor opens the writable database and fills the static session
 * and DAO fields. It must therefore run before any static method, and each new instance replaces
 * the fields that every caller shares.
 */
package s.dtech.az.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.util.List;

import s.dtech.az.model.AdverList;
import s.dtech.az.model.AdverListDao;
import s.dtech.az.model.AllContacts;
import s.dtech.az.model.AllContactsDao;
import s.dtech.az.model.DaoMaster;
import s.dtech.az.model.DaoSession;
import s.dtech.az.task.GetSyncStatus;

public class DataManager {
	private DaoMaster daoMaster;
	private static SQLiteDatabase db;
	private static DaoSession daoSession;
	private static AdverListDao adverListDao;
	private static AllContactsDao allContactDao;

	public DataManager(Context c) {
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(c, "az-db", null);
		db = helper.getWritableDatabase();
		daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
		adverListDao = daoSession.getAdverListDao();
		allContactDao = daoSession.getAllContactsDao();

	}

	public static void closeDB() {
		if (daoSession != null) {
			daoSession.clear();
		}
		if (db != null) {
			db.close();
		}
	}

	/**
	 * Rows are deleted before closeDB runs, because the DAOs need the database to be open.
	 */
	public static void clearDB() {
		adverListDao.deleteAll();
		allContactDao.deleteAll();
		closeDB();
	}

	
	public static List<AdverList> getAdverList() {
		return adverListDao.loadAll();
	}

	public static void insertAdverList(AdverList adverList) {
		adverListDao.insert(adverList);
	}

	public static int getCount() {
		return adverListDao.loadAll().size();
	}

	/**
	 * The arguments go in a different order from the GetSyncStatus constructor, which takes the
	 * handler before show.
	 */
	public static void sync(Context c, String show, Handler dialogHandler) {
		new GetSyncStatus(c, dialogHandler, show).execute();
	}

	public static List<AllContacts> getAllContacts() {
		return allContactDao.loadAll();
	}

	/**
	 * With no row for this number, the contact is inserted. Otherwise each row with that number is
	 * loaded by id and given the contact's number, name, label and photo fields, so no second row
	 * appears.
	 */
	public static void inserAllContacts(AllContacts contact, String phoneNumber) {
		List<AllContacts> sameNumber = allContactDao.queryBuilder()
				.where(AllContactsDao.Properties.NUMBER.eq(phoneNumber)).list();
		if (sameNumber.size() == 0) {
			allContactDao.insertOrReplace(contact);
		} else {
			for (int i = 0; i < sameNumber.size(); i++) {
				if (sameNumber.get(i).getNUMBER().equals(phoneNumber)) {
					AllContacts t = allContactDao.load(sameNumber.get(i).getID());
					t.setNUMBER(contact.getNUMBER());
					t.setDISPLAY_NAME(contact.getDISPLAY_NAME());
					t.setPHONE_LABLE(contact.getPHONE_LABLE());
					t.setPHOTO_TM(contact.getPHOTO_TM());
					allContactDao.update(t);
				}
			}
		}
	}

	

	// Once more than 50 ads are stored, removes the first 41 of them.
	public static void delete50RecAdverList() {
		// With 60 rows, indices 0 to 40 are deleted and 19 remain. The size comes from this loaded
		// list, so it stays fixed while rows are deleted.
		List<AdverList> rows = adverListDao.loadAll();
		for (int i = 0; i < rows.size(); i++) {
			if (i <= 40 && rows.size() > 50) {
				adverListDao.deleteByKey(rows.get(i).getID());
			}
		}
	}

	
}
