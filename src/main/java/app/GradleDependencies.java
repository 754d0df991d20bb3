/*
 * Holds the dependency declarations of an Android Gradle build script as plain Java strings, one
 * declaration per array element, in the order they would appear inside a dependencies block.
 * Nothing in this file parses or evaluates them.
 */
package app;

public final class GradleDependencies {
	/**
	 * Each element is a complete `implementation` line that already carries its four-space indent,
	 * so joining the elements with newlines gives the body of a dependencies block as is. The
	 * first entry pulls in every .jar and .aar under a local libs directory, one entry points at a
	 * local project module, and one line ends with a Groovy line comment that is part of the
	 * string.
	 */
	public static final String[] dependencies = new String[]{
		"    implementation fileTree(dir: 'libs', include: ['*.jar', '*.aar'])",
		"    implementation 'androidx.appcompat:appcompat:1.2.0'",
		"    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
		"    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
		"    implementation project(path: ':ocr_ui')",
		"    implementation 'com.gyf.immersionbar:immersionbar:3.0.0'",
		"    implementation 'com.google.code.gson:gson:2.8.6'",
		"    implementation 'pl.droidsonroids.gif:android-gif-drawable:1.2.16'",
		"    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
		"    implementation 'com.gitee.dvoyages:Android_RaldatorPay_cn:2.0.5'",
		"    implementation 'com.gitee.dvoyages:Android_RaldatorSdk_cn:3.0.0'",
		"    implementation 'com.gitee.dvoyages:Android_RaldatorAd_cn:3.2.3'",
		"    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
		"    implementation 'com.tencent.bugly:crashreport:4.0.4' //其中latest.release指代最新Bugly SDK版本号，也可以指定明确的版本号，例如2.1.9",
		"    implementation 'com.ms:Banner-androidx:2.3.17'",
		"    implementation 'com.github.bumptech.glide:glide:4.11.0'",
		"    implementation 'com.plattysoft.leonids:LeonidsLib:1.3.2'",
		"    implementation 'com.ifadai:particlesmasher:1.0.1'",
		"    implementation 'com.github.smarxpan:NotchScreenTool:0.0.1'",
		"    implementation 'com.qmuiteam:qmui:1.4.0'",
		"    implementation 'com.raldator.security:security:1.0.0'",
		"    implementation 'com.raldator.educationofficialdoc:core:1.0.0@aar'",
		"    implementation 'com.raldator.educationofficialdoc:ui_style_3:1.0.0@aar'",
		"    implementation 'com.raldator.weather:core:1.0.0@aar'",
		"    implementation 'com.raldator.weather:ui_style_2:1.0.0@aar'",
		"    implementation 'com.tencent.map.geolocation:TencentLocationSdk-openplatform:7.3.9'"
	};
}
