#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml): unpacks the AARs that dependency:copy-dependencies put
# under target/aar, makes R and the resource package with Debian's aapt, and writes the
# test_config.properties through which Robolectric finds the manifest and resources.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res)
pkgs=()
for aar in "$t"/aar/*/*/*.aar; do
  d=$t/unpacked/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" "$t/classes" "$t/test-classes"
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  case "$aar" in "$t"/aar/test/*) out=$t/test-classes ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ "$out" = "$t/classes" ] && [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on a styleable's android: attr.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.example.fileobserverapplication
EOF
