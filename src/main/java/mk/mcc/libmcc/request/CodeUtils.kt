/*
 * Turns string-array resources of semicolon-separated rows into code lists, and into cascading
 * lookups between result, finish, section, reason and location codes. The public companion methods
 * read an array from the Context's resources and pass it to private parsers: csvToCodeList,
 * csvToList, csvToMap and csvToTagList split the rows. The get...CodeList helpers filter one
 * mapping table by a chosen code and attach a description looked up in a second table. Nothing is
 * cached, so every public call re-reads and re-splits the arrays.
 */
package mk.mcc.libmcc.request

import android.content.Context
import mk.mcc.android.R

class CodeUtils {

    companion object {
        // Each entry is a semicolon-separated row; column b becomes the name, column a the description.
        private fun csvToCodeList(data: Array<String>, a: Int = 0, b: Int = 1): List<Code> {
            val result = mutableListOf<Code>()
            for (code in data) {
                // A row with fewer than max(a, b) + 1 fields throws IndexOutOfBoundsException, and
                // extra fields are ignored. With the default columns, "X;Y;Z" gives name Y and
                // description X.
                val details = code.split(";")
                result.add(Code(details[b], details[a]))
            }
            return result
        }

        /**
         * Only the first two fields are used, passed as TagData's first two arguments, and the
         * other two are filled with null and false. A row without a semicolon throws
         * IndexOutOfBoundsException.
         */
        private fun csvToTagList(data: Array<String>): List<TagData> {
            val result = mutableListOf<TagData>()
            for (code in data) {
                val details = code.split(";")
                result.add(TagData(details[0], details[1], null, false))
            }
            return result
        }

        /**
         * Every field is kept in position, empty ones included, because Kotlin's split keeps
         * trailing empties: "a;b;" yields [a, b, ""]. Callers index these lists by column number.
         */
        private fun csvToList(data: Array<String>): MutableList<List<String>> {
            val result = mutableListOf<List<String>>()
            for (list in data) {
                result.add(list.split(";"))
            }
            return result
        }

        /**
         * Keys the map by name (column 1 with the default columns) and stores the description
         * (column 0). When two rows share a name the later row overwrites the earlier, so "X;K"
         * followed by "Y;K" leaves K mapped to Y.
         */
        private fun csvToMap(data: Array<String>): Map<String, String> {
            val list = csvToCodeList(data)
            val map = mutableMapOf<String, String>()
            for (code in list) {
                map[code.name] = code.description
            }
            return map
        }

        private fun getCodeList(resultCode: String, filterData: Array<String>, codeData: Array<String>): List<Code> {

            val result = mutableListOf<Code>()

            for (code in csvToCodeList(filterData)) {
                if (resultCode == code.description) {
                    result.add(Code(code.name, "${csvToMap(codeData)[code.name]}"))
                }
            }
            return result
        }

        /**
         * Selects rows whose column 0 equals code1 and returns their column 1, described from
         * code2Data. Example: mapping row "R1;F1" plus code2Data row "Done;F1" make code1 "R1"
         * yield a code named F1 described Done. A column-1 value absent from code2Data gets the
         * text "null" as its description, because the nullable lookup result is interpolated into
         * a string.
         */
        private fun getResultToFinishCodeList(code1: String, filter1to2: Array<String>, code2Data: Array<String>): List<Code> {

            val result = mutableListOf<Code>()

            for (code in csvToCodeList(filter1to2)) {
                if (code1 == code.description) {
                    result.add(Code(code.name, "${csvToMap(code2Data)[code.name]}"))
                }
            }
            return result
        }

        /**
         * Works in the reverse direction from getResultToFinishCodeList. It matches code1 against
         * column 1 and returns column 0, described from code2Data keyed by that column-0 value.
         */
        private fun getSectionToReasonCodeList(code1: String, filter1to2: Array<String>, code2Data: Array<String>): List<Code> {
            val result = mutableListOf<Code>()

            for (code in csvToCodeList(filter1to2)) {
                if (code1 == code.name) {
                    result.add(Code(code.description, "${csvToMap(code2Data)[code.description]}"))
                }
            }
            return result
        }

        /**
         * Column 1 is compared with code1, and column 2 of each matching row is returned with its
         * description from code2Data. Column 0 is never read, and a matching row with fewer than
         * three fields throws.
         */
        private fun getFinishToReasonCodeList(code1: String, filter1to2: Array<String>, code2Data: Array<String>): List<Code> {
            val result = mutableListOf<Code>()

            for (list in csvToList(filter1to2)) {
                if (code1 == list[1]) {
                    result.add(Code(list[2], "${csvToMap(code2Data)[list[2]]}"))
                }
            }
            return result
        }

        /**
         * Like getFinishToReasonCodeList, but column 3 must also equal code2. Because &&
         * short-circuits, only rows whose column 1 matches need a fourth field.
         */
        private fun getFinishAndSectoinToReasonCodeList(code1: String, code2: String, filter1to2: Array<String>, code2Data: Array<String>): List<Code> {
            val result = mutableListOf<Code>()

            for (list in csvToList(filter1to2)) {
                if (code1 == list[1] && code2 == list[3]) {
                    result.add(Code(list[2], "${csvToMap(code2Data)[list[2]]}"))
                }
            }
            return result
        }

        /**
         * Returns column 3 of rows whose columns 1 and 2 equal code1 and code2. In getSection
         * these are the finish and reason codes, so row "x;F1;R1;S1" with F1 and R1 yields section
         * S1, described from the section table.
         */
        private fun getSectionCodes(code1: String, code2: String, filter1to2: Array<String>, code2Data: Array<String>): List<Code> {
            val result = mutableListOf<Code>()

            for (list in csvToList(filter1to2)) {
                if (code1 == list[1] && code2 == list[2]) {
                    result.add(Code(list[3], "${csvToMap(code2Data)[list[3]]}"))
                }
            }
            return result
        }

        /**
         * Collects column 3 of each row whose column 1 matches. A code is skipped when Code's
         * equals finds it already in the result.
         */
        private fun getFinishToSectionCodeList(code1: String, filter1to2: Array<String>, code2Data: Array<String>): List<Code> {

            val result = mutableListOf<Code>()

            for (list in csvToList(filter1to2)) {
                if (code1 == list[1]) {
                    val code = Code(list[3], "${csvToMap(code2Data)[list[3]]}")
                    if (!result.contains(code)) {
                        result.add(code)
                    }
                }
            }
            return result
        }

        /**
         * Builds codes straight from the table with no description lookup. For rows whose column 1
         * matches, column 3 is the first Code argument and column 2 the second, and duplicates are
         * skipped through Code's equals.
         */
        private fun getReasonToLocationCodeList(code1: String, filter1to2: Array<String>): List<Code> {

            val result = mutableListOf<Code>()

            for (list in csvToList(filter1to2)) {
                if (code1 == list[1]) {
                    val code = Code(list[3], list[2])
                    if (!result.contains(code)) {
                        result.add(code)
                    }
                }
            }
            return result
        }

        /**
         * Matches on column 0 rather than column 1. It passes column 2 and then column 3 to Code,
         * the reverse of getReasonToLocationCodeList's pairing.
         */
        private fun getReasonToSectionCodeList(code1: String, filter1to2: Array<String>): List<Code> {

            val result = mutableListOf<Code>()

            for (list in csvToList(filter1to2)) {
                if (code1 == list[0]) {
                    val code = Code(list[2], list[3])
                    if (!result.contains(code)) {
                        result.add(code)
                    }
                }
            }
            return result
        }

        private fun getFinishToLocationCodeList(code1: String, filter1to2: Array<String>): List<Code> {

            val result = mutableListOf<Code>()

            for (list in csvToList(filter1to2)) {
                if (code1 == list[1]) {
                    val code = Code(list[3], list[2])
                    if (!result.contains(code)) {
                        result.add(code)
                    }
                }
            }
            return result
        }


        fun getResultCodes(context: Context): List<Code> {
            return csvToCodeList(context.resources.getStringArray(R.array.result_code_data))
        }

        fun getFinishCodes(context: Context): List<Code> {
            return csvToCodeList(context.resources.getStringArray(R.array.finish_code_data))
        }

        fun getSectionCodes(context: Context): List<Code> {
            return csvToCodeList(context.resources.getStringArray(R.array.section_code_data))
        }

        fun getReasonCodes(context: Context): List<Code> {
            return csvToCodeList(context.resources.getStringArray(R.array.reason_code_data))
        }

        /**
         * Collapses reason_to_location to one code per distinct column-1 value, described by
         * column 0 of the last row holding that value. No filter is applied.
         */
        fun getReasonCodesEBS(context: Context): List<Code> {
            return csvToMap(context.resources.getStringArray(R.array.reason_to_location)).map { Code(it.key, it.value) }
        }

        fun getLocationCodes(context: Context): List<Code> {
            // Column 3 becomes the name and column 2 the description, the same pairing
            // getReasonToLocationCodeList uses. Here it covers all rows and keeps duplicates.
            return csvToCodeList(context.resources.getStringArray(R.array.reason_to_location), 2, 3)
        }

        /**
         * Rows come back only split, so callers must know the column layout themselves.
         */
        fun getTransactionCodes(context: Context): List<List<String>> {
            return csvToList(context.resources.getStringArray(R.array.transaction_code_data))
        }

        fun getErrorEliminationCodes(context: Context): List<List<String>> {
            return csvToList(context.resources.getStringArray(R.array.error_elumination_code_data))
        }

        fun getFinishCodeUT(context: Context): List<Code> {
            // Swaps the default columns, so column 0 becomes the name and column 1 the
            // description.
            return csvToCodeList(context.resources.getStringArray(R.array.finish_code_ut), 1, 0)
        }

        fun getSectionToReasonCodeUT(context: Context): List<Code> {
            // Builds the column-1 to column-0 map, then swaps key and value when creating each
            // Code. The result is one code per distinct column 1, with column 0 passed first and
            // the last duplicate row winning.
            return csvToMap(context.resources.getStringArray(R.array.section_reason_code_ut)).map { Code(it.value, it.key) }
        }

        fun getReasonCodeUT(context: Context, reasonCode: String): List<Code> {
            // Reads the same table as getSectionToReasonCodeUT, but filters on column 0 and reads
            // columns 2 and 3, so matching rows need at least four fields.
            return getReasonToSectionCodeList(reasonCode, context.resources.getStringArray(R.array.section_reason_code_ut))
        }

        fun getHashTags(context: Context): List<TagData> {
            return csvToTagList(context.resources.getStringArray(R.array.hash_tag_data))
        }

        fun getResultToFinish(resultCode: String, context: Context): List<Code> {
            return getResultToFinishCodeList(resultCode, context.resources.getStringArray(R.array.result_to_finish), context.resources.getStringArray(R.array.finish_code_data))
        }

        fun getFinishToReason(finishCode: String, context: Context): List<Code> {
            return getFinishToReasonCodeList(finishCode, context.resources.getStringArray(R.array.finish_to_reason), context.resources.getStringArray(R.array.reason_code_data))
        }

        fun getFinishToSection(finishCode: String, context: Context): List<Code> {
            // finish_to_reason also serves as the finish-to-section table, read at column 3.
            return getFinishToSectionCodeList(finishCode, context.resources.getStringArray(R.array.finish_to_reason), context.resources.getStringArray(R.array.section_code_data))
        }

        fun getFinishSectionToReason(finishCode: String, sectionCode: String, context: Context): List<Code> {
            return getFinishAndSectoinToReasonCodeList(finishCode, sectionCode, context.resources.getStringArray(R.array.finish_to_reason), context.resources.getStringArray(R.array.reason_code_data))
        }

        fun getSection(finishCode: String, reasonCode: String, context: Context): List<Code> {
            return getSectionCodes(finishCode, reasonCode, context.resources.getStringArray(R.array.finish_to_reason), context.resources.getStringArray(R.array.section_code_data))
        }

        fun getSectionToReason(sectionCode: String, context: Context): List<Code> {
            return getSectionToReasonCodeList(sectionCode, context.resources.getStringArray(R.array.section_to_reason), context.resources.getStringArray(R.array.reason_code_data))
        }

        fun getReasonToLocation(reasonCode: String, context: Context): List<Code> {
            return getReasonToLocationCodeList(reasonCode, context.resources.getStringArray(R.array.reason_to_location))
        }
    }
}
