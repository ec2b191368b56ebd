#!/bin/bash
# Run by Maven (antrun, generate-sources) after copy-dependencies has put the AARs in
# target/aars (main) and target/test-aars (test). It
#  1. jetifies the support-library AARs, unpacks every AAR to target/aar/<name>, and unzips
#     their classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes);
#  2. makes R.java for the app and every library with aapt, and target/resources.ap_;
#  3. writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OLD_SUPPORT='com.afollestad.material-dialogs.core|me.zhanghai.android.materialprogressbar.library|com.daimajia.swipelayout.library'
mkdir -p $T/classes $T/test-classes $T/aar $T/test-aars

# 1. AARs (redone when their list changes; copies keep the repository's file times)
list=$(ls $T/aars $T/test-aars)
if [ "$list" != "$(cat $T/aar/.done 2>/dev/null)" ]; then
  rm -rf $T/aar $T/jetified && mkdir -p $T/aar $T/jetified
  pairs=()
  for a in $T/aars/*.aar; do
    n=$(basename "$a")
    [[ $n =~ ^($OLD_SUPPORT)- ]] && pairs+=("$a" "$T/jetified/$n")
  done
  java -cp "$JETIFIER_CP" build-tools/Jetify.java "${pairs[@]}"
  unpack() { # aar, classes dir
    local d=$T/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    return 0
  }
  for a in $T/aars/*.aar; do
    n=$(basename "$a")
    [ -f "$T/jetified/$n" ] && a=$T/jetified/$n
    unpack "$a" $T/classes
  done
  for a in $T/test-aars/*.aar; do unpack "$a" $T/test-classes; done
  # flexible-adapter 5.1.0 and -ui 1.0.0 are Java 21 bytecode (version 65) that uses nothing past Java 17: say 61
  for j in $T/aar/eu.davidea.flexible-adapter-*/classes.jar; do
    unzip -Z1 "$j" '*.class' | while IFS= read -r c; do
      printf '\x00\x3d' | dd of="$T/classes/$c" bs=1 seek=6 conv=notrunc status=none
    done
  done
  # aapt v1 does not know the <id name="x"/> shorthand
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' $T/aar/*/res/values*/*.xml
  echo "$list" > $T/aar/.done
fi

# 2. R.java and the resource APK; the app's res first (the first -S wins)
res=(-S src/main/res) pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res[@]}" \
  "${assets[@]}" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 3. where Robolectric finds the manifest and the resources
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
