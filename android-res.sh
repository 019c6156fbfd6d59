#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project directory, after
# maven-dependency-plugin copied every AAR dependency to target/aar (it cannot unpack .aar).
# 1. Unpacks each AAR to target/aar/<groupId.artifactId>/ and merges its classes.jar (and
#    libs/*.jar) into target/classes, which is on the compile and the test class path.
# 2. aapt compiles src/main/res and src/main/assets plus each AAR's res/ into target/resources.ap_
#    (Robolectric reads it via com/android/tools/test_config.properties) and writes R.java, with
#    final ids, for the app package and for every AAR package that has resources.
set -e
FW=/usr/share/android-framework-res/framework-res.apk
res="-S src/main/res" pkgs=
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir "$d"; (cd "$d" && jar xf "../${aar##*/}")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd target/classes && jar xf "../../$j"); fi
  done
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
rm -rf target/classes/META-INF
exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets -I "$FW" \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "${pkgs#:}"
