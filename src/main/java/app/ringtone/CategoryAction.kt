/*
 * Applies one category either as a query filter or as an analytics parameter, chosen by mode. Mode
 * 0 expects a PostgrestRequestBuilder and the other modes an EventParams; any other argument type
 * throws on the cast, and every mode returns Unit.
 */
package app.ringtone

import ads.placement.EventParams
import io.github.jan.supabase.postgrest.query.PostgrestRequestBuilder
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import com.norletor.privarix.data.model.Category

class CategoryAction(private val category: Category, private val mode: Int) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        when(mode){
            0 -> {
                val builder = p0 as PostgrestRequestBuilder

                // Reserved ids stand for the trending, premium and live lists
                builder.filter {
                    // Example: id Long.MAX_VALUE adds the filter isTrending = true, while an
                    // ordinary id such as 5 adds category = 5.
                    when (category.id) {
                        Long.MAX_VALUE -> filter("isTrending", FilterOperator.EQ, true)
                        9223372036854775806 -> filter("isPremium", FilterOperator.EQ, true)
                        9223372036854775805 -> filter("type", FilterOperator.EQ, "LIVE")
                        else -> filter("category", FilterOperator.EQ, category.id)
                    }
                }
            }
            1 -> {
                val params = p0 as EventParams
                params.putString("custom_value_13", "categorySelect:" + (category.name ?: "empty"))
            }
            else -> {
                val params = p0 as EventParams
                // Here a null name is concatenated as the text null, unlike mode 1's "empty"
                // fallback.
                params.putString("custom_value_13", "categorySelect:" + category.name)
            }
        }
        return Unit
    }
}
