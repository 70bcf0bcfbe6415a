/*
 * Defines the app's Room database over seven entity tables, keeps one shared instance per process,
 * and holds the schema steps that bring an installed file from any version 1 through 7 up to
 * version 8. getInstance builds the database lazily on the first call, with every migration
 * registered, and Room's generated subclass implements each DAO accessor. When an older file is
 * opened, Room runs the migrations in version order, each turning version N into N+1, until it
 * reaches the version declared in the annotation. Callers must go through getInstance, since the
 * constructor belongs to Room and the single instance lives in the companion.
 */
package com.zenvetor

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvetor.dao.LoginDAO
import com.zenvetor.dao.MyFavouritesDAO
import com.zenvetor.dao.MyNotesDAO
import com.zenvetor.dao.MyQuestionsDAO
import com.zenvetor.dao.NotificationsDAO
import com.zenvetor.dao.ScientificProgrammeDAO
import com.zenvetor.dao.VotingDAO
import com.zenvetor.models.Login
import com.zenvetor.models.MyFavourites
import com.zenvetor.models.MyNotes
import com.zenvetor.models.NotificationsList
import com.zenvetor.models.Questions
import com.zenvetor.models.SciProg
import com.zenvetor.models.VotingModel

/**
 * Room compares this version with the one stored in the file, so raising it needs a matching
 * Migration added to the builder; for example, a file at version 5 runs MIGRATION_5_6, then 6_7,
 * then 7_8. The entity list must match the tables the migrations leave behind, because Room checks
 * the schema when it opens the file.
 */
@Database(
    entities = [MyNotes::class, Questions::class,
        MyFavourites::class, Login::class, SciProg::class, NotificationsList::class, VotingModel::class], version = 8
)
/**
 * The class is abstract because Room generates the concrete class and the DAO implementations, and
 * instances come only from getInstance.
 */
abstract class AocnIanConDB : RoomDatabase() {

    /**
     * Each DAO accessor returns a Room-generated implementation whose queries run against this
     * database file.
     */
    abstract fun myNotesDao(): MyNotesDAO

    abstract fun myQuestionsDao(): MyQuestionsDAO

    abstract fun myFavDao(): MyFavouritesDAO

    abstract fun loginDao(): LoginDAO

    abstract fun scientificProgrammeDao(): ScientificProgrammeDAO

    abstract fun notificationsDao(): NotificationsDAO

    abstract fun votingDao(): VotingDAO

    companion object {

        @Volatile
        private var instance: AocnIanConDB? = null

        /**
         * Returns the single database and builds it only on the first call, so later calls get the
         * same object whatever context they pass.
         */
        fun getInstance(context: Context): AocnIanConDB {

            // Once the database is built, callers take this fast path and never touch the lock.
            if (instance == null) {

                // The build runs while holding a lock on the class object, and only if no other
                // thread built the database while this one waited for the lock.
                synchronized(AocnIanConDB::class)
                {
                    // The Elvis operator keeps an instance that another thread set while this one
                    // waited. The application context is passed so the database never holds on to
                    // an activity given as context. allowMainThreadQueries lets DAO calls run on
                    // the UI thread without Room throwing, and a new file is created straight at
                    // version 8 from the entities, with no migrations run.
                    instance = instance ?: Room.databaseBuilder(
                        context.applicationContext, AocnIanConDB::class.java,
                        "aocn_ian_con.db"
                    )
                        .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                            MIGRATION_6_7,
                            MIGRATION_7_8
                        )
                        .allowMainThreadQueries()
                        .build()
                }

            }
            // The value is non-null here, because either the fast-path check saw one or the
            // synchronized block just assigned one.
            return instance!!
        }

        /**
         * Adds fav to scientificProgramme, and existing rows get NULL in the new column. Unlike
         * the later migrations this one has no try/catch, so an error here propagates out of
         * migrate.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE scientificProgramme ADD COLUMN fav INTEGER")
            }
        }
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // All five statements share one try: if one throws, the rest are skipped and the
                // exception is only printed, so migrate returns normally.
                try {
                    database.execSQL("ALTER TABLE scientificProgramme ADD COLUMN track TEXT")

                    // IF NOT EXISTS turns this into a no-op when login is already there, so
                    // running it on a file that has the table does not fail.
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'login'('_id' INTEGER , 'member_id' INTEGER, 'title' TEXT, 'fname' TEXT, 'lname' TEXT, 'email' TEXT, 'mobile' TEXT, 'aocn_iancon_reg_no' TEXT, 'city' TEXT, 'reg_type' TEXT, 'login_count' TEXT, 'created_at' TEXT, 'updated_at' TEXT, PRIMARY KEY('_id'))")

                    // myNotes, questions and favourites share the same session columns and differ
                    // only in their last column: notes, question or fav.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS 'myNotes'" +
                                "('_id' INTEGER ," +
                                "'member_id' INTEGER, " +
                                "'reg_no' TEXT, " +
                                "'session_id' INTEGER, " +
                                "'session_name' TEXT, " +
                                "'title' TEXT, " +
                                "'type' TEXT, " +
                                "'hall' TEXT, " +
                                "'chairman' TEXT, " +
                                "'start_Date' TEXT, " +
                                "'start_time' TEXT, " +
                                "'end_time' TEXT, " +
                                "'topic_id' TEXT, " +
                                "'topic' TEXT," +
                                "'speaker' TEXT," +
                                "'notes' TEXT, " +
                                "PRIMARY KEY('_id'))"
                    )
                    // The same layout as myNotes, with question as the user's text column.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS 'questions'" +
                                "('_id' INTEGER ," +
                                "'member_id' INTEGER, " +
                                "'reg_no' TEXT, " +
                                "'session_id' INTEGER, " +
                                "'session_name' TEXT, " +
                                "'title' TEXT, " +
                                "'type' TEXT, " +
                                "'hall' TEXT, " +
                                "'chairman' TEXT, " +
                                "'start_Date' TEXT, " +
                                "'start_time' TEXT, " +
                                "'end_time' TEXT, " +
                                "'topic_id' TEXT, " +
                                "'topic' TEXT," +
                                "'speaker' TEXT," +
                                "'question' TEXT, " +
                                "PRIMARY KEY('_id'))"
                    )
                    // The same layout again, but fav is TEXT here, while the fav added to
                    // scientificProgramme in version 2 is INTEGER.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS 'favourites'" +
                                "('_id' INTEGER ," +
                                "'member_id' INTEGER, " +
                                "'reg_no' TEXT, " +
                                "'session_id' INTEGER, " +
                                "'session_name' TEXT, " +
                                "'title' TEXT, " +
                                "'type' TEXT, " +
                                "'hall' TEXT, " +
                                "'chairman' TEXT, " +
                                "'start_Date' TEXT, " +
                                "'start_time' TEXT, " +
                                "'end_time' TEXT, " +
                                "'topic_id' TEXT, " +
                                "'topic' TEXT," +
                                "'speaker' TEXT," +
                                "'fav' TEXT, " +
                                "PRIMARY KEY('_id'))"
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    // The IF NOT EXISTS guard leaves an existing notifications table untouched,
                    // along with its rows.
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'notifications'('_id' INTEGER , 'noti_server_id' TEXT, 'title' TEXT, 'content' TEXT, 'link_to' TEXT, 'attachment' TEXT, 'time' TEXT, 'date' TEXT, 'is_read' TEXT, PRIMARY KEY('_id'))")

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    // Creates notifi with the same column set as notifications, and no rows are
                    // copied between the two tables.
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'notifi'('_id' INTEGER, 'noti_server_id' TEXT, 'title' TEXT, 'content' TEXT, 'link_to' TEXT, 'attachment' TEXT, 'time' TEXT, 'date' TEXT, 'is_read' TEXT, PRIMARY KEY('_id'))")

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // The columns are added one statement at a time, since SQLite's ALTER TABLE
                    // ADD COLUMN takes a single column, and existing rows hold NULL in both.
                    database.execSQL("ALTER TABLE scientificProgramme ADD COLUMN s_time_24 TEXT")
                    database.execSQL("ALTER TABLE scientificProgramme ADD COLUMN t_time_24 TEXT")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {

                    // Each row holds one question with up to five answer texts and five image
                    // columns, and question_count is stored as TEXT like most columns here.
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'voting'('_id' INTEGER , 'reg_no' TEXT, 'session_id' INTEGER, 'topic_id' TEXT, 'question_id' TEXT, 'question' TEXT, 'answer1' TEXT, 'answer2' TEXT, 'answer3' TEXT, 'answer4' TEXT, 'answer5' TEXT, 'correct_answer' TEXT, 'image1' TEXT, 'image2' TEXT, 'image3' TEXT, 'image4' TEXT, 'image5' TEXT, 'question_count' TEXT, PRIMARY KEY('_id'))")

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        /**
         * Creates my_notes, ask_questions and my_favourites with the same columns as the version-3
         * tables myNotes, questions and favourites. Only CREATE statements run, so nothing is
         * copied from the older tables and those tables stay in the file.
         */
        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS 'my_notes'" +
                                "('_id' INTEGER ," +
                                "'member_id' INTEGER, " +
                                "'reg_no' TEXT, " +
                                "'session_id' INTEGER, " +
                                "'session_name' TEXT, " +
                                "'title' TEXT, " +
                                "'type' TEXT, " +
                                "'hall' TEXT, " +
                                "'chairman' TEXT, " +
                                "'start_Date' TEXT, " +
                                "'start_time' TEXT, " +
                                "'end_time' TEXT, " +
                                "'topic_id' TEXT, " +
                                "'topic' TEXT," +
                                "'speaker' TEXT," +
                                "'notes' TEXT, " +
                                "PRIMARY KEY('_id'))"
                    )
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS 'ask_questions'" +
                                "('_id' INTEGER ," +
                                "'member_id' INTEGER, " +
                                "'reg_no' TEXT, " +
                                "'session_id' INTEGER, " +
                                "'session_name' TEXT, " +
                                "'title' TEXT, " +
                                "'type' TEXT, " +
                                "'hall' TEXT, " +
                                "'chairman' TEXT, " +
                                "'start_Date' TEXT, " +
                                "'start_time' TEXT, " +
                                "'end_time' TEXT, " +
                                "'topic_id' TEXT, " +
                                "'topic' TEXT," +
                                "'speaker' TEXT," +
                                "'question' TEXT, " +
                                "PRIMARY KEY('_id'))"
                    )
                    // The statements run in order inside one try, so a failure in an earlier
                    // CREATE means this table is never created.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS 'my_favourites'" +
                                "('_id' INTEGER ," +
                                "'member_id' INTEGER, " +
                                "'reg_no' TEXT, " +
                                "'session_id' INTEGER, " +
                                "'session_name' TEXT, " +
                                "'title' TEXT, " +
                                "'type' TEXT, " +
                                "'hall' TEXT, " +
                                "'chairman' TEXT, " +
                                "'start_Date' TEXT, " +
                                "'start_time' TEXT, " +
                                "'end_time' TEXT, " +
                                "'topic_id' TEXT, " +
                                "'topic' TEXT," +
                                "'speaker' TEXT," +
                                "'fav' TEXT, " +
                                "PRIMARY KEY('_id'))"
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
