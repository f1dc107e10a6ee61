/*
 * Defines the home-screen entries as constants of HomeModule, each bundling an integer id, a
 * label, a drawable resource and a GoModule action that starts a screen. The list builders pick
 * fixed arrays of constants and pass them through toModules, which copies only id, icon and label
 * into new HomepageModule objects, so the action does not travel with the list. To open an entry
 * later, callers pass its id back to goModule, which scans the enum for that id and runs the
 * matching action. The id is thus the only link between a displayed item and its behavior, and
 * each constant has a distinct one.
 */
package com.garsadex.pom.model.bean.factory;

import android.content.Context;
import android.content.Intent;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.HomepageModuleGroup;
import com.garsadex.pom.module.academy.AcademyActivity;
import com.garsadex.pom.module.channel_policy.ChannelPolicyActivity;
import com.garsadex.pom.module.demo_environment.ClickRightWebActivity;
import com.garsadex.pom.module.demo_environment.edr.EDRWebActivity;
import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvironmentActivity;
import com.garsadex.pom.module.demo_video.DemoVideoActivity;
import com.garsadex.pom.module.industry_scene.IndustrySceneActivity;
import com.garsadex.pom.module.intelligent_robot.IntelligentRobotActivity;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.module.main.KnowledgeBaseActivity;
import com.garsadex.pom.module.my.SuggestionActivity;
import com.garsadex.pom.module.product_introduction.ProductIntroductionActivity;
import com.garsadex.pom.module.sales_tool.SalesToolActivity;
import com.garsadex.pom.module.successful_cases.TelroVanActivity;
import com.garsadex.pom.module.web.AgentWebActivity;
import com.garsadex.pom.module.web.WebBaseActivity;

import app.config.AppPaths;
import app.analytics.EventTracker;
import app.analytics.VipTaskRequests;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomepageModuleFactory {
    /**
     * Returns the four academy entries; their actions are empty, so passing one of their ids to
     * goModule launches nothing.
     */
    public static List<HomepageModule> getAcademyAllModules() {
        HomeModule[] modules = {
                HomeModule.MODULE_ACADEMY_PRODUCT,
                HomeModule.MODULE_ACADEMY_SCHEME,
                HomeModule.MODULE_ACADEMY_INDUSTRY,
                HomeModule.MODULE_ACADEMY_TECHNOLOGY,
        };
        return toModules(modules);
    }

    /**
     * Returns thirteen entries in array order, since toModules keeps the order; reorder the array
     * to reorder the result.
     */
    public static List<HomepageModule> getHomepageAllModules() {
        HomeModule[] modules = {
                HomeModule.MODULE_INDUSTRY_SCENE,
                HomeModule.MODULE_DEMO_VIDEO,
                HomeModule.MODULE_DEMO_ENVIRONMENT,
                HomeModule.MODULE_INTELLIGENT_ROBOT,
                HomeModule.MODULE_WORD_TEMPLATE,
                HomeModule.MODULE_EDR_DEVICE,
                HomeModule.MODULE_CHANNEL_POLICY,
                HomeModule.MODULE_SUGGESTION,
                HomeModule.MODULE_SUCCESSFUL_CASES,
                HomeModule.MODULE_KNOWLEDGE_BASE,
                HomeModule.MODULE_SALES_TOOL,
                HomeModule.MODULE_CUSTOMER_PORTRAIT,
                HomeModule.MODULE_ABOUT_ME,
        };
        return toModules(modules);
    }

    /**
     * Four-entry short list; it shares constants with the other lists, yet each call builds
     * separate HomepageModule objects.
     */
    public static List<HomepageModule> getHomepageModules() {
        HomeModule[] modules = {
                HomeModule.MODULE_CHANNEL_POLICY,
                HomeModule.MODULE_COMMUNITY,
                HomeModule.MODULE_ACADEMY,
                HomeModule.MODULE_INTELLIGENT_ROBOT,
        };
        return toModules(modules);
    }

    /**
     * Linear scan over all constants; returns a fresh HomepageModule for the first id match, or
     * null when none matches, e.g. getModule(99) gives null, so callers must check before use.
     */
    public static HomepageModule getModule(int moduleId) {
        for (HomeModule m : HomeModule.values()) {
            if (m.id == moduleId) {
                return new HomepageModule(m.id, m.imgResourceId, m.text);
            }
        }
        return null;
    }

    /**
     * Builds three named groups holding five, two and three entries, in that order, with a new
     * list and new objects on each call.
     */
    public static List<HomepageModuleGroup> getModuleGroups() {
        List<HomepageModuleGroup> groups = new ArrayList<>();

        HomepageModuleGroup group = new HomepageModuleGroup();
        HomeModule[] materialModules = {
                HomeModule.MODULE_PRODUCT_INTRODUCTION,
                HomeModule.MODULE_INDUSTRY_SCENE,
                HomeModule.MODULE_SUCCESSFUL_CASES,
                HomeModule.MODULE_KNOWLEDGE_BASE,
                HomeModule.MODULE_WORD_TEMPLATE,
        };
        group.setName("产品方案和资料");
        group.setModules(toModules(materialModules));
        groups.add(group);

        // A new group object is needed before each setup; reusing the first would add one object
        // three times, and all three slots would show the last name and modules.
        group = new HomepageModuleGroup();
        HomeModule[] applicationModules = {
                HomeModule.MODULE_DEMO_ENVIRONMENT,
                HomeModule.MODULE_EDR_DEVICE,
        };
        group.setName("资源申请");
        group.setModules(toModules(applicationModules));
        groups.add(group);

        group = new HomepageModuleGroup();
        HomeModule[] businessModules = {
                HomeModule.MODULE_CUSTOMER_PORTRAIT,
                HomeModule.MODULE_SUGGESTION,
                HomeModule.MODULE_ABOUT_ME,
        };
        group.setName("常用业务模块");
        group.setModules(toModules(businessModules));
        groups.add(group);

        return groups;
    }

    /**
     * Unlike getModule this does not stop at the first match, so a duplicated id would run every
     * matching action; an unknown id does nothing and reports nothing.
     */
    public static void goModule(Context context, int moduleId) {
        for (HomeModule m : HomeModule.values()) {
            if (m.id == moduleId) {
                goModule(context, m);
            }
        }
    }

    /**
     * Swaps two positions in place; the element at fromLocation is saved first because the next
     * line overwrites it. For [A, B, C] with 0 and 2 the list becomes [C, B, A]; equal indices
     * leave it unchanged, and an index outside the list throws from get or set. The list must
     * support set, as the LinkedList from toModules does.
     */
    public static void replaceLocation(List<HomepageModule> modules, int fromLocation, int toLocation) {
        HomepageModule from = modules.get(fromLocation);
        modules.set(fromLocation, modules.get(toLocation));
        modules.set(toLocation, from);
    }

    /**
     * Returns a new mutable LinkedList on each call, so callers may reorder or edit it without
     * affecting the enum; an empty array yields an empty list. Because the list is linked,
     * positional get and set walk it, costing time in proportion to the index.
     */
    public static List<HomepageModule> toModules(HomeModule[] homeModules) {
        List<HomepageModule> modules = new LinkedList<>();
        for (HomeModule m : homeModules) {
            // The icon comes before the text here, the reverse of the enum constructor's order;
            // the two differ in type, so a swap fails to compile.
            modules.add(new HomepageModule(m.id, m.imgResourceId, m.text));
        }
        return modules;
    }

    /**
     * Runs the constant's action directly; a null module, or a constant whose go field was set to
     * null, throws NullPointerException.
     */
    public static void goModule(Context context, HomeModule module) {
        module.go.go(context);
    }

    /**
     * One navigation action per constant; each implementation receives the caller's context and
     * starts its screen with it.
     */
    public interface GoModule {
        void go(Context context);
    }

    /**
     * Fields are public and non-final, so any assignment to a constant's field changes it app-wide
     * for every later list and navigation call.
     */
    public enum HomeModule {
        MODULE_MORE(0, "更多", R.drawable.icon_more, new GoModule() {
            @Override
            public void go(Context context) {
                // Reopens MainActivity with the integer extra fragment set to 2 instead of
                // starting a separate screen.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("fragment", 2);
                context.startActivity(intent);
            }
        }),

        MODULE_PRODUCT_INTRODUCTION(1, "产品和服务", R.drawable.icon_product_introduction, new GoModule() {
            @Override
            public void go(Context context) {
                // The tracking label is passed separately from the display text and differs from
                // it for some constants, so renaming an entry's label leaves its analytics name
                // unchanged.
                EventTracker.trackModuleClick(context, "产品信息");
                Intent intent = new Intent(context, ProductIntroductionActivity.class);
                // The context must be able to start activities as-is, since no new-task flag is
                // added; Android requires that flag when starting from a non-Activity context.
                context.startActivity(intent);
            }
        }),
        MODULE_INDUSTRY_SCENE(2, "行业场景", R.drawable.icon_industry_scene, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "行业场景");
                Intent intent = new Intent(context, IndustrySceneActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_DEMO_VIDEO(3, "演示视频", R.drawable.icon_demo_video, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "演示视频");
                Intent intent = new Intent(context, DemoVideoActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_SUCCESSFUL_CASES(4, "成功案例", R.drawable.icon_industry_cases, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "成功案例");
                Intent intent = new Intent(context, TelroVanActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_KNOWLEDGE_BASE(5, "售后资料", R.drawable.icon_knowledge_base, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "资料库");
                Intent intent = new Intent(context, KnowledgeBaseActivity.class);
                // Extras are passed by string key, so each key's spelling must match what the
                // receiving activity reads; enable_finish is set to true for this screen.
                intent.putExtra("url", "http://portal.example:8086/api/data_bank");
                intent.putExtra("title", context.getString(R.string.knowledge_base));
                intent.putExtra("enable_finish", true);
                context.startActivity(intent);
            }
        }),
        MODULE_SALES_TOOL(6, "在线平台", R.drawable.icon_sales_tool, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "销售工具");
                Intent intent = new Intent(context, SalesToolActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_INTELLIGENT_ROBOT(7, "智能客服", R.drawable.icon_intelligent_robot, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "智能机器人");
                Intent intent = new Intent(context, IntelligentRobotActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_CHANNEL_POLICY(8, "渠道政策", R.mipmap.icon_channel_policy, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "渠道政策");
                Intent intent = new Intent(context, ChannelPolicyActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_ABOUT_ME(9, "官网入口", R.drawable.icon_forum_about, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "关于我们");
                Intent intent = new Intent(context, AgentWebActivity.class);

                intent.putExtra("url", "http://www.example");
                intent.putExtra("title", "官网");
                intent.putExtra("enable_finish", true);

                context.startActivity(intent);
            }
        }),
        MODULE_ACADEMY_PRODUCT(10, "产品", R.drawable.icon_academy_product, new GoModule() {
            @Override
            public void go(Context context) {
            }
        }),
        MODULE_ACADEMY_SCHEME(11, "方案", R.drawable.icon_academy_scheme, new GoModule() {
            @Override
            public void go(Context context) {
            }
        }),
        MODULE_ACADEMY_INDUSTRY(12, "行业", R.drawable.icon_academy_industry, new GoModule() {
            @Override
            public void go(Context context) {
            }
        }),
        MODULE_ACADEMY_TECHNOLOGY(13, "技术", R.drawable.icon_academy_technology, new GoModule() {
            @Override
            public void go(Context context) {
            }
        }),
        MODULE_ACTIVITY_AREA(14, "活动专区", R.drawable.icon_activity_area, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "活动专区");
                // Starts the same activity as MODULE_CHANNEL_POLICY; only the id, label, icon and
                // tracking name differ.
                Intent intent = new Intent(context, ChannelPolicyActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_SUGGESTION(15, "意见反馈", R.drawable.icon_suggestion, new GoModule() {
            @Override
            public void go(Context context) {
                // This action logs no tracking event before starting its screen, unlike most
                // others here.
                Intent intent = new Intent(context, SuggestionActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_DEMO_ENVIRONMENT(16, "演示申请", R.drawable.icon_demo_environment, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "超融合演示环境申请");
                Intent intent = new Intent(context, DemoEnvironmentActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_EDR_DEVICE(17, "测试申请", R.drawable.icon_edr_device, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "EDR测试设备授权申请");
                Intent intent = new Intent(context, EDRWebActivity.class);
                // The URL is read from AppPaths when the action runs, so the screen gets whatever
                // value that field holds at click time.
                intent.putExtra("url", AppPaths.edrDeviceApplyUrl);
                context.startActivity(intent);
            }
        }),
        MODULE_WORD_TEMPLATE(18, "方案生成器", R.drawable.scheme_generater, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "WORD方案模板生成申请");
                Intent intent = new Intent(context, ClickRightWebActivity.class);
                intent.putExtra("url", AppPaths.wordTemplateUrl);
                context.startActivity(intent);
            }
        }),
        MODULE_CUSTOMER_PORTRAIT(19, "客户画像", R.drawable.icon_customer_portrait, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "客户画像");
                Intent intent = new Intent(context, WebBaseActivity.class);
                intent.putExtra("url", AppPaths.customerPortraitUrl);
                // Besides the URL and title, this screen is given right_visible set to false.
                intent.putExtra("right_visible", false);
                intent.putExtra("title", "客户画像");
                context.startActivity(intent);
            }
        }),
        MODULE_ACADEMY(20, "学院", R.drawable.icon_academy, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "学院视频");
                // Reports task 7 with a success and a failure message before the academy screen is
                // started; nothing here checks a result from that call.
                VipTaskRequests.finishEveryTask(7, "使用学院模块任务成功", "使用学院模块任务失败");
                Intent intent = new Intent(context, AcademyActivity.class);
                context.startActivity(intent);
            }
        }),
        MODULE_COMMUNITY(21, "社区", R.drawable.icon_community, new GoModule() {
            @Override
            public void go(Context context) {
                EventTracker.trackModuleClick(context, "社区");
                Intent intent = new Intent(context, KnowledgeBaseActivity.class);
                intent.putExtra("url", "http://portal.example:8086/api/community");
                intent.putExtra("title", context.getString(R.string.community));
                intent.putExtra("enable_finish", true);
                context.startActivity(intent);
            }
        }),
        /**
         * The lone semicolon ends the constant list; the enum's fields and constructor may only
         * follow it.
         */
        ;

        public int id;
        public String text;
        public int imgResourceId;
        public GoModule go;

        /**
         * The parameter order is id, text, icon, action, which every constant above follows.
         */
        HomeModule(int id, String text, int imgResourceId, GoModule go) {
            this.id = id;
            this.text = text;
            this.imgResourceId = imgResourceId;
            this.go = go;
        }
    }
}
