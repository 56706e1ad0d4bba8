#!/usr/bin/env bash
# Android's part of the Maven build (run by the antrun execution "android-prepare"):
# unpacks the AARs that dependency:copy-dependencies put in target/aar-files, puts their classes on the
# classpath (target/classes), links the app's and the AARs' resources with Debian's aapt against the API-29
# framework-res.apk and writes R for the app, for its other own packages and for every AAR package.
set -euo pipefail
exec 2>&1
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
python3 scripts/unshade-kotlin-plugin.py $T/kotlin-plugins/parcelize-shaded.jar $T/kotlin-plugins/parcelize.jar
rm -rf $T/aar $T/aar-test $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
res_args=()
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
# AARs that only the tests use (androidx.test monitor, …): classes only
for f in $T/aar-files-test/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aar-test/$(basename "$f" .aar)
  mkdir -p "$d" $T/test-classes
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/test-classes
done
python3 scripts/fix-aar-res.py $T/aar
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -m -J $T/generated-sources/r --output-text-symbols $T -F $T/app.ap_
# the app's BuildConfig, as the Android build would generate it (release channel of the test environment)
mkdir -p $T/generated-sources/r/com/lorderen/app/donghu
cat > $T/generated-sources/r/com/lorderen/app/donghu/BuildConfig.java <<'EOF'
package com.lorderen.app.donghu;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.lorderen.app.donghu";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1045;
  public static final String VERSION_NAME = "1.0.45";
  public static final String RELEASE_CHANNEL = "bdTest";
}
EOF
python3 scripts/gen-lib-r.py $T/R.txt $T/aar $T/generated-sources/r \
  com.lorderen.app.payment com.lorderen.app.tracking.sdk com.lorderen.lib.mvvmhelper com.lorderen.lib.amap com.amap.api.navi
