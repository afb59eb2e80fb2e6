/*
 * Declares one singleton CategoryImageLoader per kind of content card, passing each a category key
 * and a drawable resource; the objects add no code of their own. Three drawables are shared: the
 * wide poster one for most kinds, the square white-background one for lab tests, medicines,
 * packages, rewards and vouchers, and the icon one for partners and services.
 */
package content

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loaders for the images of content cards: articles, campaigns, promotions, products and programmes. */
object ArticleImageLoader : CategoryImageLoader("article", R.drawable.bg_poster_placeholder_horizontal)
object CampaignImageLoader : CategoryImageLoader("campaign", R.drawable.bg_poster_placeholder_horizontal)
object ChallengeImageLoader : CategoryImageLoader("challenge", R.drawable.bg_poster_placeholder_horizontal)
/**
 * Keys are lower case, and multi-word ones join their words with an underscore, as "health_tip"
 * here and "lab_test" below.
 */
object HealthTipImageLoader : CategoryImageLoader("health_tip", R.drawable.bg_poster_placeholder_horizontal)
object LabTestImageLoader : CategoryImageLoader("lab_test", R.drawable.placeholder_square_1_1_whitebg)
object MedicineImageLoader : CategoryImageLoader("medicine", R.drawable.placeholder_square_1_1_whitebg)
object NewsImageLoader : CategoryImageLoader("news", R.drawable.bg_poster_placeholder_horizontal)
object PackageImageLoader : CategoryImageLoader("package", R.drawable.placeholder_square_1_1_whitebg)
object PartnerImageLoader : CategoryImageLoader("partner", R.drawable.icon_placeholder)
object PromotionImageLoader : CategoryImageLoader("promotion", R.drawable.bg_poster_placeholder_horizontal)
object RecipeImageLoader : CategoryImageLoader("recipe", R.drawable.bg_poster_placeholder_horizontal)
object RewardImageLoader : CategoryImageLoader("reward", R.drawable.placeholder_square_1_1_whitebg)
object ServiceImageLoader : CategoryImageLoader("service", R.drawable.icon_placeholder)
object VideoImageLoader : CategoryImageLoader("video", R.drawable.bg_poster_placeholder_horizontal)
object VoucherImageLoader : CategoryImageLoader("voucher", R.drawable.placeholder_square_1_1_whitebg)
object WorkoutImageLoader : CategoryImageLoader("workout", R.drawable.bg_poster_placeholder_horizontal)
