/*
 * Holds the app's shared constants: server endpoint and upload URLs built at compile time from two
 * base strings, request parameter keys and a timestamp pattern. It also keeps three process-wide
 * mutable flags and two helpers that reformat server date and time strings for display. Everything
 * sits in a companion object, so it is reached through the class name without creating an
 * instance.
 */
package com.zenvetor.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Attributes {
    companion object {

        const val apiDelayed = 60000

        private const val SERVICE_NAMESPACE = "https://conference-api.example/event/server.php/api/"
        private const val classNamespace = "https://conference-api.example/event/"
        /**
         * Each endpoint is the service base plus a path segment, so changing the base string moves
         * every endpoint at once.
         */
        const val FCM_TOKEN = "${SERVICE_NAMESPACE}store_token"
        const val LOGIN = "${SERVICE_NAMESPACE}login"
        const val ANALYTICS_DATA = "${SERVICE_NAMESPACE}device_details"
        const val ADD_QUESTIONS = "${SERVICE_NAMESPACE}store_questions"
        const val ADD_NOTES = "${SERVICE_NAMESPACE}store_notes"
        const val ADD_FAVOURITE = "${SERVICE_NAMESPACE}store_favourites"
        const val ADD_FEEDBACK = "${SERVICE_NAMESPACE}store_feedback"
        const val ADD_CONFERENCE_FB = "${SERVICE_NAMESPACE}store_overallfeedback"
        const val LOGOUT = "${SERVICE_NAMESPACE}logout"
        const val GET_NOTIFICATION = "${SERVICE_NAMESPACE}getChangeByNotification"
        const val GET_VOTING_QUES = "${SERVICE_NAMESPACE}getVotingQuestions"
        const val GET_QUESTIONS = "${SERVICE_NAMESPACE}get_questions"
        const val GET_NOTES = "${SERVICE_NAMESPACE}get_notes"
        const val GET_FAVOURITE = "${SERVICE_NAMESPACE}get_favourites"
        const val GET_CV = "${SERVICE_NAMESPACE}get_speakerCV"
        const val GET_ACTIVE_PRO = "${SERVICE_NAMESPACE}getActiveSessionAndTopic"
        const val SCI_PRO = "${SERVICE_NAMESPACE}session_details"
        const val ADD_VOTING_ANS = "${SERVICE_NAMESPACE}receiveAnswerOfVoting"

        /**
         * These upload locations end with a slash, so a bare file name can be appended directly.
         */
        const val VOTING_IMAGE = "${classNamespace}public/uploads/question_images/"
        const val CV_PATH = "${classNamespace}public/uploads/uploaded_cv/"
        const val NOTI_ATTACHMENT = "${classNamespace}public/uploads/notification_attachments/"

        /**
         * The pattern includes milliseconds, for example "2024-03-05 14:30:00.123".
         */
        const val MODIFIED_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

        const val PATH = "path"

        const val USER_REGNO = "reg_no"
        const val MEMBER_ID = "member_id"
        const val QUESTIONS = "questions"
        const val NOTES = "notes"
        const val FAVOURITES = "favourites"
        const val TOPIC_ID = "topic_id"
        const val TOPIC_FEEDBACK = "topic_feedback"

        /**
         * The JvmField flags are plain static fields for Java callers, with no getter and no
         * synchronization around reads or writes.
         */
        @JvmField
        var isNotificationActive: Boolean = true
        @JvmField
        var workshop_login: Boolean = false
        @JvmField
        var sci_login: Boolean = false

        /**
         * Reorders "2024-03-05" into "05-03-2024". parse reads only from the start of the string,
         * so trailing text such as a time still parses. Unparseable input prints the stack trace
         * and returns null.
         */
        fun parseDate(strDate: String): String? {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd") // Specify input format
            val outputFormat = SimpleDateFormat("dd-MM-yyyy") // Specify output format
            var d: Date? = null
            var str: String? = null
            try {
                d = inputFormat.parse(strDate)
                str = outputFormat.format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return str
        }

        // Converts a 12-hour time such as "02:30 PM" to 24-hour "14:30"; null if it can't be parsed.
        // The server's AM/PM markers are English, whatever the device's language.
        fun parseTime(strTime: String): String? {
            val inTime = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val outTime = SimpleDateFormat("HH:mm")
            var date: Date? = null
            var str: String? = null
            try {
                date = inTime.parse(strTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // str is never assigned, so a failed parse returns null.
            return if (date != null) outTime.format(date) else str
        }

    }
}
